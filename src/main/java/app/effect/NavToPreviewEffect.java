/*
 * UI effect that carries a drawable resource id and compares by value on that id alone.
 */
package app.effect;

import util.ResourceReleaser;

public final class NavToPreviewEffect implements UiEffect {
    public final int drawableResId;

    public NavToPreviewEffect(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavToPreviewEffect)) return false;
        NavToPreviewEffect other = (NavToPreviewEffect) o;
        // Two effects are equal exactly when their ids match; the type check above rejects null
        // and other types.
        return this.drawableResId == other.drawableResId;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, because equal ids give
        // equal hashes.
        return drawableResId;
    }

    @Override
    public final String toString() {
        return ResourceReleaser.buildToString(new StringBuilder("NavToPreview(drawableResId="), drawableResId, ")");
    }
}
