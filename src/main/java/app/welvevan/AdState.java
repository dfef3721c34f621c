package app.welvevan;

/**
 * Represents the state of the ad.
 */
public interface AdState {
}
