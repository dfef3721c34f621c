/*
 * Marker interface without methods, implemented by the UI effect types in this package.
 */
package app.effect;

public interface UiEffect {
}
