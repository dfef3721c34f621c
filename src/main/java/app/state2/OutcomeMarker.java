/*
 * Marker interface without methods; InsufficientCoinsOutcome implements it.
 */
package app.state2;

public interface OutcomeMarker {
}
