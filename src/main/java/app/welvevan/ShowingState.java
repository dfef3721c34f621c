package app.welvevan;

/**
 * Represents the state where the ad is currently being shown to the user.
 */
public final class ShowingState implements AdState {

    /**
     * Shared singleton; equals treats every ShowingState as equal.
     */
    public static final ShowingState INSTANCE = new ShowingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash consistent with equals for all instances.
        return 147620164;
    }

    @Override
    public final String toString() {
        return "Showing";
    }
}
