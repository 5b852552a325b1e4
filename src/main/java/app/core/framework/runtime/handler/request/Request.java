package app.core.framework.runtime.handler.request;

/**
 * A request handed to a Handlers.Handler.
 */
public interface Request {
}
