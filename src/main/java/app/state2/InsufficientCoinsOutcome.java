/*
 * Stateless outcome marker, normally used through the shared INSTANCE. Any two instances compare
 * equal, so hashCode returns one fixed constant and toString returns a fixed label.
 */
package app.state2;

public final class InsufficientCoinsOutcome implements OutcomeMarker {
    public static final InsufficientCoinsOutcome INSTANCE = new InsufficientCoinsOutcome();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsufficientCoinsOutcome)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1521830347;
    }

    @Override
    public final String toString() {
        return "InsufficientInCoins";
    }
}
