/*
 * Singleton AdState for a hidden ad. Any HiddenState instance equals any other and shares one
 * constant hash, and it prints as Hidden.
 */
package app.welvevan;

/**
 * Represents the state where the ad is not shown.
 */
public final class HiddenState implements AdState {

    public static final HiddenState INSTANCE = new HiddenState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HiddenState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1352986699;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
