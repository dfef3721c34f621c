/*
 * Holds one shape's bounds, shape, color, blend mode and anti-alias flag as a value compared on
 * those nine fields; equality and hashing ignore the per-instance serial.
 */
package ui.painter

import app.lock.ScratchPhase
import app.ui.compose.Color
import app.ui.unit.Dp

internal class ShapeSpec(
    val name: String,
    val left: Dp,
    val top: Dp,
    val right: Float,
    val bottom: Float,
    val shape: Shape,
    val color: Color,
    val blendMode: Int,
    val antiAlias: Boolean
) {
    /**
     * Post-increment under a shared lock: the first instance gets 0, the next gets 1, and
     * concurrent constructions cannot get the same number.
     */
    val serial: Int = synchronized(lock) {
        instanceCount++
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeSpec) return false

        if (name != other.name) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (shape != other.shape) return false
        if (color != other.color) return false
        if (blendMode != other.blendMode) return false
        return antiAlias == other.antiAlias
    }

    /**
     * Combines the same fields that equals checks, so equal specs hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + color.hashCode()
        // blendMode is already an Int and is added as is.
        result = 31 * result + blendMode
        result = 31 * result + antiAlias.hashCode()
        return result
    }

    companion object {
        private val lock = ScratchPhase()
        private var instanceCount = 0
    }

}
