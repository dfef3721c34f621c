/*
 * Measures every child with no minimum size and fills lines greedily up to the maximum width. It
 * then sizes the layout from the widest line and the stacked line heights, and places the lines
 * from top to bottom with a gap between items and between lines.
 */
package app.compose.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.compose.alignment.CrossAxisAlignment

/**
 * foundation-layout's FlowRow measure policy: children left to right, wrapping to a new line
 * when the width runs out; [mainAxisSpacing] between items, [crossAxisSpacing] between lines.
 */
data class FlowMeasurePolicy(
    val mainAxisSpacing: Dp,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisSpacing: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val gap = mainAxisSpacing.roundToPx()
        val lineGap = crossAxisSpacing.roundToPx()
        // The list starts with one empty line, so lines.last() is always valid. With no children
        // it stays one empty line, and width and height come out as 0 before clamping.
        val lines = mutableListOf(mutableListOf<Int>())
        var x = 0
        placeables.forEachIndexed { i, p ->
            if (lines.last().isNotEmpty() && x + gap + p.width > constraints.maxWidth) {
                lines.add(mutableListOf()); x = 0
            }
            x += (if (lines.last().isEmpty()) 0 else gap) + p.width
            lines.last().add(i)
        }
        val heights = lines.map { line -> line.maxOfOrNull { placeables[it].height } ?: 0 }
        val width = lines.maxOf { line -> line.sumOf { placeables[it].width } + gap * (line.size - 1).coerceAtLeast(0) }
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (heights.sum() + lineGap * (lines.size - 1)).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var y = 0
            lines.forEachIndexed { n, line ->
                var lx = 0
                line.forEach { i ->
                    val p = placeables[i]
                    // The alignment gets the spare height of the line, heights[n] minus the
                    // child's height, so shorter children can be offset within the tallest one.
                    p.place(lx, y + crossAxisAlignment.arrangeHorizontally(heights[n] - p.height, layoutDirection))
                    lx += p.width + gap
                }
                y += heights[n] + lineGap
            }
        }
    }
}
