/*
 * Lets code outside androidx.compose.ui.layout read a placement scope's parent width and layout
 * direction, by making the calls from inside that package.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.unit.LayoutDirection;

/** Placeable.PlacementScope's protected parent size and direction, read from its own package. */
public final class PlacementScopeAccess {
    /**
     * Holds only static forwarders and is never instantiated.
     */
    private PlacementScopeAccess() {
    }

    /** PlacementScope.parentWidth. */
    public static int parentWidth(Placeable.PlacementScope scope) {
        return scope.getParentWidth();
    }

    /** PlacementScope.parentLayoutDirection. */
    public static LayoutDirection parentLayoutDirection(Placeable.PlacementScope scope) {
        return scope.getParentLayoutDirection();
    }
}
