/*
 * Adapts a horizontal alignment to the cross axis by passing 0, the cross-axis size and the layout
 * direction to it and returning the offset it gives.
 */
package app.compose.layout

import app.compose.alignment.CrossAxisAlignment
import app.compose.ui.HorizontalAlignment
import app.compose.ui.HorizontalAlignmentImpl
import app.compose.unit.LayoutDirection

data class HorizontalCrossAxisAlignment(
    val horizontal: HorizontalAlignment
) : CrossAxisAlignment() {
    override fun arrangeHorizontally(crossAxisSize: Int, layoutDirection: LayoutDirection): Int {
        return (horizontal as HorizontalAlignmentImpl).align(0, crossAxisSize, layoutDirection)
    }
}
