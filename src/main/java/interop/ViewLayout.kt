/*
 * Places an embedded Android view at its layout node's rounded root position, keeping the view's
 * measured size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package interop

import android.view.View
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.LayoutNode
import kotlin.math.roundToInt

/** Compose's AndroidViewHolder helpers. */
object ViewLayout {
    /** AndroidViewHolder's layoutAccordingTo: lays the view out where its layout node sits in the root. */
    @JvmStatic
    fun layoutHolder(view: View, node: LayoutNode) {
        // The view must already be measured. A root position of (10.6, 20.4) lays it out from (11,
        // 20) to (11 + width, 20 + height).
        val position = node.coordinates.positionInRoot()
        val x = position.x.roundToInt()
        val y = position.y.roundToInt()
        view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
    }
}
