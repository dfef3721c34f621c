/*
 * Turns a vertical Alignment into a cross-axis alignment, so a Row can offset each child within
 * its line height.
 */
package app.compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.compose.alignment.CrossAxisAlignment

/** foundation-layout's CrossAxisAlignment.vertical: a Row's children placed by a vertical alignment. */
data class VerticalCrossAxisAlignment(val vertical: Alignment.Vertical) : CrossAxisAlignment() {
    /**
     * The layout direction is ignored. For example, centering with 10 px spare gives 5.
     */
    override fun arrangeHorizontally(crossAxisSize: Int, layoutDirection: LayoutDirection): Int =
        vertical.align(0, crossAxisSize)
}
