package lazylist

import layout.Placeable
import layout.PlacementScope
import app.ui.dialogs.DefaultSpecs
import support.Nulls
import ui.HorizontalAlignment
import ui.HorizontalAlignmentImpl
import ui.VerticalAlignment
import ui.VerticalAlignmentImpl
import unit.IntOffsets
import unit.LayoutDirection

/**
 * Contains an item which is going to be composed for the lazy list.
 */
class LazyMeasuredItem(
    val index: Int,
    val placeables: List<Placeable>,
    val isVertical: Boolean,
    val horizontalAlignment: HorizontalAlignment?,
    val verticalAlignment: VerticalAlignment?,
    val layoutDirection: LayoutDirection,
    val reverseLayout: Boolean,
    maxMainAxisSize: Int,
    minMainAxisSize: Int,
    val spacing: Int,
    val contentOffset: Long,
    val key: Any?,
    val contentType: Any?,
    val itemsProvider: ItemPlacementAnimator,
) : LazyItem {
    /**
     * The main axis offset of this item, assigned in [setPosition].
     */
    var mainAxisOffset = 0

    /**
     * Set by the placement animator for items that are no longer positioned.
     */
    var removed = false

    /**
     * The main axis layout size, Int.MIN_VALUE until [setPosition] is called.
     */
    var position: Int = Int.MIN_VALUE

    /**
     * The size of the item in the main axis.
     */
    val totalMainAxisSize: Int

    /**
     * The size of the item in the main axis + the spacing.
     */
    val mainAxisSizeWithSpacing: Int

    /**
     * The max cross axis size of the item.
     */
    val maxCrossAxisSize: Int

    /**
     * The packed x and y offsets of every placeable.
     */
    val positions: IntArray

    /**
     * Main-axis size is the sum of the placeables' main-axis sizes and cross-axis size is their
     * maximum. For example, vertical placeables of heights 20 and 30 and widths 100 and 80 give 50
     * and 100. With no placeables both stay 0.
     */
    init {
        var mainAxisSize = 0
        var maxCrossAxis = 0
        for (i in placeables.indices) {
            val placeable = placeables[i]
            mainAxisSize += if (isVertical) placeable.height else placeable.width
            maxCrossAxis = maxOf(maxCrossAxis, if (!isVertical) placeable.height else placeable.width)
        }
        totalMainAxisSize = mainAxisSize
        // Spacing may be negative, so the sum is clamped at zero: size 10 with spacing -15 yields
        // 0 rather than -5.
        mainAxisSizeWithSpacing = (totalMainAxisSize + spacing).coerceAtLeast(0)
        maxCrossAxisSize = maxCrossAxis
        // Two slots per placeable are filled in setPosition. The even index holds x and the odd
        // index holds y, which getOffset reads back.
        positions = IntArray(placeables.size * 2)
    }

    /**
     * Assign the final position of the item. Once the final position has been assigned, the item is ready to be placed.
     */
    fun setPosition(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int) {
        this.mainAxisOffset = mainAxisOffset
        // Replaces the Int.MIN_VALUE sentinel that placeItems checks. It holds layoutWidth for
        // vertical items and crossAxisOffset otherwise, and serves as the extent that
        // reverseLayout mirrors within.
        position = if (isVertical) layoutWidth else crossAxisOffset
        // Placeables are stacked along the main axis starting at mainAxisOffset. Heights 20 and 30
        // at offset 100 land at 100 and 120, while the cross axis comes from the alignment for
        // that orientation. A null alignment for that orientation throws IllegalArgumentException.
        var mainAxisLayoutSize = mainAxisOffset
        placeables.forEachIndexed { index, placeable ->
            positions[index * 2] = if (isVertical) {
                (horizontalAlignment as HorizontalAlignmentImpl?)
                    ?.align(
                        placeable.width,
                        crossAxisOffset,
                        layoutDirection,
                    )
                    ?: throw IllegalArgumentException(
                        "null horizontalAlignment when isVertical == true",
                    )
            } else {
                mainAxisLayoutSize
            }
            positions[index * 2 + 1] = if (isVertical) {
                mainAxisLayoutSize
            } else {
                (verticalAlignment as VerticalAlignmentImpl?)
                    ?.align(placeable.height, layoutWidth)
                    ?: throw IllegalArgumentException(
                        "null verticalAlignment when isVertical == false",
                    )
            }
            mainAxisLayoutSize += if (isVertical) placeable.height else placeable.width
        }
    }

    /**
     * Places the placeables of the item at their computed positions.
     */
    fun placeItems(scope: PlacementScope) {
        // Placing before setPosition would read the unset positions array, so it fails here
        // instead.
        require(position != Int.MIN_VALUE) { "position() should be called first" }
        repeat(getPlaceableCount()) { index ->
            val placeable = placeables[index]
            val offset = getOffset(index)
            Nulls.check(itemsProvider.animationsByKey[key])
            val layerBlock = DefaultSpecs.defaultSpec
            // With reverseLayout the main-axis coordinate is flipped within position while the
            // cross axis is kept. For a vertical item with position 500, y 100 and height 50, y
            // becomes 350.
            val itemPosition = if (reverseLayout) {
                // offsets are mirrored along the main axis
                val x = if (isVertical) {
                    (offset shr 32).toInt()
                } else {
                    position - (offset shr 32).toInt() - placeable.width
                }
                val y = if (isVertical) {
                    position - IntOffsets.y(offset) - placeable.height
                } else {
                    IntOffsets.y(offset)
                }
                app.jvm.u4ab.䁑(x, y)
            } else {
                offset
            }
            // contentOffset is added per component: the upper 32 bits are summed as x and
            // IntOffsets.y gives the y parts.
            val finalOffset = app.jvm.u4ab.䁑(
                (itemPosition shr 32).toInt() + (contentOffset shr 32).toInt(),
                IntOffsets.y(contentOffset) + IntOffsets.y(itemPosition),
            )
            // Every branch adds apparentToRealOffset last, after any mirroring, so the correction
            // itself is never mirrored.
            if (isVertical) {
                val correction = placeable.apparentToRealOffset
                placeable.placeAt(
                    app.jvm.u4ab.䁑(
                        (finalOffset shr 32).toInt() + (correction shr 32).toInt(),
                        IntOffsets.y(correction) + IntOffsets.y(finalOffset),
                    ),
                    0f,
                    layerBlock,
                )
            } else {
                // Only horizontal items are mirrored, and only for non-Ltr direction with a
                // nonzero parent width. The formula is parentWidth - width - x, so parent 400,
                // width 100 and x 50 give 250.
                if (PlacementScopes.layoutDirectionOf(scope) != LayoutDirection.Ltr &&
                    PlacementScopes.parentWidthOf(scope) != 0
                ) {
                    // mirror the x offset inside the parent for right-to-left layouts
                    val mirroredOffset = app.jvm.u4ab.䁑(
                        PlacementScopes.parentWidthOf(scope) - placeable.width - (finalOffset shr 32).toInt(),
                        IntOffsets.y(finalOffset),
                    )
                    val correction = placeable.apparentToRealOffset
                    placeable.placeAt(
                        app.jvm.u4ab.䁑(
                            (mirroredOffset shr 32).toInt() + (correction shr 32).toInt(),
                            IntOffsets.y(correction) + IntOffsets.y(mirroredOffset),
                        ),
                        0f,
                        layerBlock,
                    )
                } else {
                    val correction = placeable.apparentToRealOffset
                    placeable.placeAt(
                        app.jvm.u4ab.䁑(
                            (finalOffset shr 32).toInt() + (correction shr 32).toInt(),
                            IntOffsets.y(correction) + IntOffsets.y(finalOffset),
                        ),
                        0f,
                        layerBlock,
                    )
                }
            }
        }
    }

    /**
     * Amount of placeables in this item.
     */
    fun getPlaceableCount(): Int = placeables.size

    /**
     * Returns the packed offset of the placeable at [index].
     */
    fun getOffset(index: Int): Long = app.jvm.u4ab.䁑(
        positions[index * 2],
        positions[index * 2 + 1],
    )

}
