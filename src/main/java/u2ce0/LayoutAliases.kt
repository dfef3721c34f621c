/*
 * Places Compose Placeables through static functions instead of a PlacementScope receiver. Two
 * functions use the scope the caller passes, and the absolute place uses a private scope of its
 * own.
 */
package u2ce0

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

// R8 names of androidx.compose.ui.layout types used by the decompiled sources.

typealias u99c_2 = androidx.compose.ui.layout.Placeable

/** R8 holder of PlacementScope's place functions, called statically. */
object u36f7 {
    /** A scope of no parent, for places made without one. */
    private object Absolute : Placeable.PlacementScope() {
        /**
         * A zero parent width and left-to-right direction are enough here, because only place runs
         * in this scope, and place never mirrors for right-to-left layouts.
         */
        override val parentWidth: Int get() = 0
        override val parentLayoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    }

    /** PlacementScope.placeRelativeWithLayer$default(scope, placeable, x, y, zIndex = 0, layerBlock = default). */
    @JvmStatic
    fun ᰣ(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, unused: Any?, mask: Int) =
        with(scope) { placeable.placeRelativeWithLayer(x, y) }

    /** PlacementScope.place(placeable, x, y, zIndex) at an absolute position. */
    @JvmStatic
    fun 㹒(placeable: Placeable, x: Int, y: Int, zIndex: Float) =
        with(Absolute) { placeable.place(IntOffset(x, y), zIndex) }

    /** PlacementScope.placeRelative(placeable, x, y). */
    @JvmStatic
    fun 㪁(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }
}
