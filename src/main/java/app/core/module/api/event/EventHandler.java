package app.core.module.api.event;

/**
 * Marker type for the handlers a HandlerSlot holds.
 */
public interface EventHandler {
}
