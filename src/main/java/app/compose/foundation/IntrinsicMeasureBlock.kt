/*
 * Row and Column intrinsic sizes as lambda fields. The main axis sums the children plus spacing,
 * the cross axis takes the largest child, and an empty child list gives 0.
 */
package app.compose.foundation

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * foundation-layout's Row/Column intrinsic measure blocks: (children, size on the other axis,
 * spacing in px) -> the intrinsic size. horizontal* serve a Row, vertical* a Column.
 */
object IntrinsicMeasureBlock {
    /** Sum of the children's main-axis sizes plus the spacing between them. */
    private fun main(children: List<IntrinsicMeasurable>, spacing: Int, size: (IntrinsicMeasurable) -> Int): Int =
        if (children.isEmpty()) 0 else children.sumOf(size) + spacing * (children.size - 1)

    /** The largest child's cross-axis size. */
    private fun cross(children: List<IntrinsicMeasurable>, size: (IntrinsicMeasurable) -> Int): Int =
        children.maxOfOrNull(size) ?: 0

    /**
     * Children with min widths 40 and 60 and 8 px spacing give 40 + 60 + 8 = 108.
     */
    @JvmField
    val horizontalMinWidth: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, h, s -> main(c, s) { it.minIntrinsicWidth(h) } }

    @JvmField
    val horizontalMaxWidth: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, h, s -> main(c, s) { it.maxIntrinsicWidth(h) } }

    /**
     * The cross-axis entries ignore the given size and spacing: each child is measured at its own
     * max intrinsic width, and the tallest min height wins.
     */
    @JvmField
    val horizontalMinHeight: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, _, _ -> cross(c) { it.minIntrinsicHeight(it.maxIntrinsicWidth(Int.MAX_VALUE)) } }

    @JvmField
    val horizontalMaxHeight: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, _, _ -> cross(c) { it.maxIntrinsicHeight(it.maxIntrinsicWidth(Int.MAX_VALUE)) } }

    /**
     * Each child's min height at width w, summed with the gaps, as for a Row's width.
     */
    @JvmField
    val verticalMinHeight: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, w, s -> main(c, s) { it.minIntrinsicHeight(w) } }

    @JvmField
    val verticalMaxHeight: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, w, s -> main(c, s) { it.maxIntrinsicHeight(w) } }

    /**
     * Mirrors the Row case: each child is measured at its max intrinsic height, and the widest min
     * width wins.
     */
    @JvmField
    val verticalMinWidth: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, _, _ -> cross(c) { it.minIntrinsicWidth(it.maxIntrinsicHeight(Int.MAX_VALUE)) } }

    @JvmField
    val verticalMaxWidth: (List<IntrinsicMeasurable>, Int, Int) -> Int =
        { c, _, _ -> cross(c) { it.maxIntrinsicWidth(it.maxIntrinsicHeight(Int.MAX_VALUE)) } }
}
