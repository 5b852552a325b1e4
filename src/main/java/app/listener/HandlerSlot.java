package app.listener;

import app.core.module.api.event.EventHandler;

/**
 * Marker interface parameterized by an event handler type.
 *
 * @param <T> the type of event handler.
 */
public interface HandlerSlot<T extends EventHandler> {
}
