package app.welvevan;

/**
 * Represents the state where the ad is being attempted to be shown.
 */
public final class TryToShowingState implements AdState {

    /**
     * Shared singleton; equals accepts any TryToShowingState, so identity is not required.
     */
    public static final TryToShowingState INSTANCE = new TryToShowingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TryToShowingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash consistent with equals, since all instances compare equal.
        return 756092720;
    }

    @Override
    public final String toString() {
        return "TryToShowing";
    }
}
