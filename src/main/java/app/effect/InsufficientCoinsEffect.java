/*
 * Stateless UI effect, normally used through the shared INSTANCE. Every instance equals every
 * other, so hashCode returns one fixed constant and toString returns a fixed label.
 */
package app.effect;

public final class InsufficientCoinsEffect implements UiEffect {
    public static final InsufficientCoinsEffect INSTANCE = new InsufficientCoinsEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsufficientCoinsEffect)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -59127427;
    }

    @Override
    public final String toString() {
        return "InsufficientInCoins";
    }
}
