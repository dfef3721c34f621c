/*
 * Places one child inside a box of fixed size at the offset an alignment computes from the child
 * size, the box size and the layout direction.
 */
package app.compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** A box layout's placement settings: the alignment its children are placed by. */
class PlacementInfo(val offsets: Alignment)

/** foundation-layout's Box placement (placeInBox). */
object RowColumnPlacement {
    /** Places [placeable] in a [width] x [height] box, aligned by [alignment]. */
    @JvmStatic
    fun placeChild(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        width: Int,
        height: Int,
        alignment: Alignment
    ) = with(scope) {
        // For example, Alignment.Center with a 40x20 child in a 100x50 box gives the offset (30,
        // 15). Plain place is used, so any right-to-left mirroring comes from the alignment alone.
        placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
    }
}
