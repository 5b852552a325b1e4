package app.listener;

import app.core.framework.runtime.handler.Handlers;

/**
 * Listener without behaviour of its own; the given host is not kept.
 */
public class IdleListener implements Handlers.Listener {
    /**
     * The host argument is ignored, so null is accepted here.
     */
    public IdleListener(ListenerHost host) {
    }
}
