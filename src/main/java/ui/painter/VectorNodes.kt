/*
 * Builds a tree of drawable vector nodes whose change notices travel upward: each child's listener
 * calls its parent's invalidate, and the root's listener goes to DrawDelegate. DrawDelegate draws
 * the root directly, or inside a saved layer when alpha is below 1 or a color filter is set, so
 * the whole tree is composited once.
 */
package ui.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import app.ui.compose.ColorFilter
import app.ui.drawscope.DrawScope

/** Compose's VNode: a node of a vector tree that draws itself and reports its changes. */
abstract class VectorNode {
    var invalidateListener: ((VectorNode) -> Unit)? = null

    fun invalidate() {
        invalidateListener?.invoke(this)
    }

    abstract fun draw(drawScope: DrawScope)
}

/** Compose's GroupComponent: draws its children in order and passes their changes on. */
class GroupNode : VectorNode() {
    val children = mutableListOf<VectorNode>()

    fun add(node: VectorNode) {
        children.add(node)
        // This replaces any listener the node had, so a node reports to only one parent.
        node.invalidateListener = { invalidate() }
        // Adding a child changes the picture, so the group reports the change itself.
        invalidate()
    }

    override fun draw(drawScope: DrawScope) {
        children.forEach { it.draw(drawScope) }
    }
}

/**
 * Compose's VectorComponent: draws the root group scaled by [trimStart] (x) and [trimEnd] (y),
 * under the given alpha and color filter; a change in the tree marks it dirty and calls
 * [onInvalidate].
 */
class DrawDelegate(val painter: GroupNode) {
    var dirty = true
    var onInvalidate: () -> Unit = {}
    val painterState = mutableStateOf<ColorFilter?>(null)
    var trimStart = 1f
    var trimEnd = 1f
    private val drawBlock = DrawBlockLambda(this, 1)

    init {
        val changed = DrawBlockLambda(this, 0)
        // This overwrites any listener the root group already had.
        painter.invalidateListener = { changed(it) }
    }

    fun draw(drawScope: DrawScope, alpha: Float, colorFilter: ColorFilter?) {
        // Alpha 1 with no filter skips the offscreen layer. Alpha 0.5 draws into a layer that is
        // blended at half opacity.
        if (alpha >= 1f && colorFilter == null) {
            drawBlock(drawScope)
        } else {
            drawScope.drawIntoCanvas { canvas ->
                val paint = Paint().also { it.alpha = alpha; it.colorFilter = colorFilter }
                canvas.saveLayer(Rect(Offset.Zero, drawScope.size), paint)
                drawBlock(drawScope)
                canvas.restore()
            }
        }
        // dirty is cleared after every draw, whichever path ran.
        dirty = false
    }
}
