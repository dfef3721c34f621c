/*
 * Singleton AdState for a skipped ad. Any two SkipState instances are equal and share a constant
 * hash, and toString gives Skip.
 */
package app.welvevan;

/**
 * Represents the state where the ad was skipped.
 */
public final class SkipState implements AdState {

    public static final SkipState INSTANCE = new SkipState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkipState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 913468512;
    }

    @Override
    public final String toString() {
        return "Skip";
    }
}
