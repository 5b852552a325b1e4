package app.listener;

import app.core.framework.runtime.handler.Handlers;

/**
 * Listener without behaviour of its own; the given host is not kept.
 */
public class EmptyListener implements Handlers.Listener {
    /**
     * The core argument is unused, so null is accepted here.
     */
    public EmptyListener(ListenerHost core) {
    }
}
