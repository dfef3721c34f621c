/*
 * UI effect that carries one int id, with equality and hashing based only on that id.
 */
package app.effect;

import util.ResourceReleaser;

public final class RedeemSuccessEffect implements UiEffect {
    public final int id;

    public RedeemSuccessEffect(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RedeemSuccessEffect)) return false;
        RedeemSuccessEffect other = (RedeemSuccessEffect) o;
        // Effects with the same id are equal; null and other types are rejected by the instanceof
        // check above.
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        // Because the hash is the id itself, it always agrees with equals.
        return id;
    }

    @Override
    public final String toString() {
        return ResourceReleaser.buildToString(new StringBuilder("RedeemSuccess(id="), id, ")");
    }
}
