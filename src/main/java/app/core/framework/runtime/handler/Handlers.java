package app.core.framework.runtime.handler;

import app.core.framework.runtime.handler.request.Request;

/**
 * The listener and handler types of the app.listener package.
 */
public final class Handlers {

    public interface Listener {
    }

    public interface Handler {
        boolean handle(Request request);
    }
}
