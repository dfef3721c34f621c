package app.dispatch2;

/**
 * Marker interface for dispatchers.
 */
public interface Dispatcher {
}
