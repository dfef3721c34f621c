/*
 * Measures a slice of Row or Column children into a shared placeables array and computes their
 * main-axis positions, then places them in a separate pass. measureWithoutPlacing must run before
 * placeHelper on the same range, because placing reads the placeables it filled and the positions
 * it returned. Orientation swaps the two axes, so one code path serves both layouts.
 */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.compose.alignment.CrossAxisAlignment

/** What [RowColumnMeasurementHelper.measureWithoutPlacing] measured: sizes and each child's main-axis position. */
class RowColumnMeasureResult(
    val mainAxisSize: Int,
    val crossAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val mainAxisPositions: IntArray
)

/**
 * foundation-layout's Row/Column measuring (internal there): measures children one after another
 * on the main axis ([orientation] 1 = Row), lays them out by the arrangement, aligns them on the
 * cross axis. Weights are not read.
 */
class RowColumnMeasurementHelper(
    val orientation: Int,
    val horizontalArrangement: Arrangement.Horizontal?,
    val verticalArrangement: Arrangement.Vertical?,
    val arrangementSpacing: Float,
    val crossAxisAlignment: CrossAxisAlignment,
    val measurables: List<Measurable>,
    val placeables: Array<Placeable?>
) {
    /**
     * Any orientation other than 1 is treated as a Column.
     */
    private val isRow get() = orientation == 1
    private fun Placeable.main() = if (isRow) width else height
    private fun Placeable.cross() = if (isRow) height else width

    /** Measures children [startIndex] until [endIndex] into [placeables] and arranges them on the main axis. */
    fun measureWithoutPlacing(scope: MeasureScope, constraints: Constraints, startIndex: Int, endIndex: Int): RowColumnMeasureResult {
        val mainMax = if (isRow) constraints.maxWidth else constraints.maxHeight
        val mainMin = if (isRow) constraints.minWidth else constraints.minHeight
        val crossMax = if (isRow) constraints.maxHeight else constraints.maxWidth
        val crossMin = if (isRow) constraints.minHeight else constraints.minWidth
        val spacing = with(scope) { Dp(arrangementSpacing).roundToPx() }
        var used = 0
        var crossSize = 0
        for (i in startIndex until endIndex) {
            // Each child may use only the main-axis space left after the earlier children.
            // Unbounded constraints stay unbounded, and once the space runs out, later children
            // get 0.
            val remaining = if (mainMax == Constraints.Infinity) Constraints.Infinity else (mainMax - used).coerceAtLeast(0)
            // Both minimums are 0, so children measure at their natural size within the remaining
            // space.
            val childConstraints = if (isRow) Constraints(0, remaining, 0, crossMax) else Constraints(0, crossMax, 0, remaining)
            // A child that already has a placeable is reused, not measured again.
            val placeable = placeables[i] ?: measurables[i].measure(childConstraints)
            placeables[i] = placeable
            // Spacing goes between children, not after the last one. For example, widths 40 and 60
            // with spacing 8 give used = 108.
            used += placeable.main() + if (i < endIndex - 1) spacing else 0
            crossSize = maxOf(crossSize, placeable.cross())
        }
        // When used is larger than mainMax, only the container size is clamped. The children keep
        // their measured sizes.
        val mainSize = used.coerceIn(mainMin, mainMax)
        // The loop above filled every index of the range, so the non-null assertion holds.
        val sizes = IntArray(endIndex - startIndex) { placeables[startIndex + it]!!.main() }
        val positions = IntArray(sizes.size)
        with(scope) {
            // A missing arrangement falls back to Start or Top. The arrangement writes each
            // child's offset into positions.
            if (isRow) (horizontalArrangement ?: Arrangement.Start).run { arrange(mainSize, sizes, layoutDirection, positions) }
            else (verticalArrangement ?: Arrangement.Top).run { arrange(mainSize, sizes, positions) }
        }
        // An empty range leaves crossSize at 0, so the cross size becomes the constraint minimum.
        return RowColumnMeasureResult(mainSize, maxOf(crossSize, crossMin), startIndex, endIndex, positions)
    }

    /** Places the measured children of [result], [crossAxisOffset] down the cross axis. */
    fun placeHelper(scope: Placeable.PlacementScope, result: RowColumnMeasureResult, crossAxisOffset: Int, layoutDirection: LayoutDirection) {
        with(scope) {
            for (i in result.startIndex until result.endIndex) {
                val placeable = placeables[i]!!
                // Rows always pass Ltr because their cross axis is vertical. Columns pass the real
                // direction so a horizontal alignment can mirror.
                val cross = crossAxisAlignment.arrangeHorizontally(
                    result.crossAxisSize - placeable.cross(), if (isRow) LayoutDirection.Ltr else layoutDirection
                ) + crossAxisOffset
                val main = result.mainAxisPositions[i - result.startIndex]
                // Columns swap the coordinates, so the main position becomes y and the cross
                // position becomes x.
                if (isRow) placeable.place(main, cross) else placeable.place(cross, main)
            }
        }
    }
}
