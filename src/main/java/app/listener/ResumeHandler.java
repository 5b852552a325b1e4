/*
 * Works like the pause handler: each request calls ListenerHost.handleResume on the host fixed at
 * construction, ignores the request's contents and always returns false.
 */
package app.listener;

import app.core.framework.runtime.handler.Handlers;
import app.core.framework.runtime.handler.request.Request;

public class ResumeHandler implements Handlers.Handler {
    public final ListenerHost host;

    public ResumeHandler(ListenerHost host) {
        this.host = host;
    }

    @Override
    public boolean handle(Request request) {
        ListenerHost.handleResume(host);

        return false;
    }
}
