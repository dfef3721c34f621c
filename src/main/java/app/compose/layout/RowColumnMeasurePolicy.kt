/*
 * Measures a row or column. Orientation 1 uses the horizontal intrinsic blocks and keeps the main
 * axis as width; any other value uses the vertical blocks and swaps the measured sizes. Intrinsic
 * queries go to shared blocks, with the spacing rounded to pixels. measure builds a helper over
 * the children and a placeables array and measures every child without placing. It then returns a
 * layout whose placement block captures the helper and the result. Hash and text include a fixed
 * cross-axis size mode of 1.
 */
package app.compose.layout

import app.compose.alignment.CrossAxisAlignment
import app.compose.collections.EmptyCollections
import app.compose.enums.EnumSupport
import app.compose.foundation.ComposeHelpers
import app.compose.foundation.IntrinsicMeasureBlock
import app.compose.lambdas.LayoutLambda
import app.compose.measure.IntrinsicMeasurable
import app.compose.measure.Measurable
import app.compose.measure.MeasurePolicy
import app.compose.measure.MeasureResult
import app.compose.measure.MeasureScope
import app.compose.measure.Placeable
import app.compose.node.IntrinsicMeasureScope
import app.compose.support.LayoutSupport
import app.compose.unit.Dp

class RowColumnMeasurePolicy(
    val orientation: Int,
    val horizontalArrangement: HorizontalArrangement?,
    val verticalArrangement: VerticalArrangement?,
    val arrangementSpacing: Float,
    val crossAxisAlignment: CrossAxisAlignment
) : MeasurePolicy {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnMeasurePolicy) return false

        if (orientation != other.orientation) return false
        if (horizontalArrangement != other.horizontalArrangement) return false
        if (verticalArrangement != other.verticalArrangement) return false
        if (!Dp.areEqual(arrangementSpacing, other.arrangementSpacing)) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed in declaration order with multiplier 31. The hash of the constant 1
        // goes in just before the alignment, matching where it appears in toString.
        var result = EnumSupport.hashOf(orientation) * 31
        result = (result + (horizontalArrangement?.hashCode() ?: 0)) * 31
        result = (result + (verticalArrangement?.hashCode() ?: 0)) * 31
        result = LayoutSupport.hashFloat(arrangementSpacing, result, 31)
        result = (EnumSupport.hashOf(1) + result) * 31
        return crossAxisAlignment.hashCode() + result
    }

    override fun toString(): String {
        return "RowColumnMeasurePolicy(orientation=${LayoutSupport.orientationName(orientation)}, " +
            "horizontalArrangement=$horizontalArrangement, " +
            "verticalArrangement=$verticalArrangement, " +
            "arrangementSpacing=${Dp.format(arrangementSpacing)}, " +
            "crossAxisSize=${LayoutSupport.sizeModeName(1)}, " +
            "crossAxisAlignment=$crossAxisAlignment)"
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val block = if (orientation == 1) IntrinsicMeasureBlock.horizontalMinWidth else IntrinsicMeasureBlock.verticalMinWidth
        // The spacing is converted from dp to whole pixels in this scope's density. The block then
        // receives the children, the given height and the spacing, in that order.
        return (block.invoke(measurables, height, ComposeHelpers.roundToPx(arrangementSpacing, this)) as Number).toInt()
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val block = if (orientation == 1) IntrinsicMeasureBlock.horizontalMinHeight else IntrinsicMeasureBlock.verticalMinHeight
        return (block.invoke(measurables, width, ComposeHelpers.roundToPx(arrangementSpacing, this)) as Number).toInt()
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val block = if (orientation == 1) IntrinsicMeasureBlock.horizontalMaxWidth else IntrinsicMeasureBlock.verticalMaxWidth
        return (block.invoke(measurables, height, ComposeHelpers.roundToPx(arrangementSpacing, this)) as Number).toInt()
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val block = if (orientation == 1) IntrinsicMeasureBlock.horizontalMaxHeight else IntrinsicMeasureBlock.verticalMaxHeight
        return (block.invoke(measurables, width, ComposeHelpers.roundToPx(arrangementSpacing, this)) as Number).toInt()
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult {
        // The array is sized to the children and given to the helper, and the placement block
        // later reaches it through that same helper.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        val helper = RowColumnMeasurementHelper(
            orientation,
            horizontalArrangement,
            verticalArrangement,
            arrangementSpacing,
            crossAxisAlignment,
            measurables,
            placeables
        )
        // The range 0 until size covers every child; the result holds main and cross sizes, not
        // width and height.
        val result = helper.measureWithoutPlacing(this, constraints, 0, measurables.size)
        var width = result.mainAxisSize
        var height = result.crossAxisSize
        // orientation 不为 1 时主轴与交叉轴对调
        if (orientation != 1) {
            val swap = height
            height = width
            width = swap
        }
        // Placement is deferred to this block, which captures the helper, the result and this
        // scope; no alignment lines are reported.
        val placeBlock = LayoutLambda(helper, result, this, 7)
        return layout(width, height, EmptyCollections.emptyMap, placeBlock)
    }
}
