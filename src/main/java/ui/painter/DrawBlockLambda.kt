/*
 * Serves as either of two callbacks, picked by caseIndex: 0 marks the owner dirty and invalidates
 * it, and any other value draws the owner's painter under a scale that is undone afterwards.
 */
package ui.painter

import app.shape.OffsetValue
import app.ui.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class DrawBlockLambda(
    private val owner: DrawDelegate,
    private val caseIndex: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            // A node changed: mark the vector dirty and request a redraw.
            0 -> {
                owner.dirty = true
                owner.onInvalidate()
            }
            // Draws the root group scaled around the origin.
            else -> {
                val drawScope = arg as DrawScope
                val painter = owner.painter
                val trimStart = owner.trimStart
                val trimEnd = owner.trimEnd
                val pivot = OffsetValue.Zero

                val scope = drawScope.drawContext

                val originalSize = scope.size

                scope.canvas.save()

                // trimStart and trimEnd are used as the x and y scale factors.
                scope.transform.scale(trimStart, trimEnd, pivot)

                painter.draw(drawScope)

                // Restore drops the scale, so later drawing on this canvas is unaffected.
                scope.canvas.restore()
                scope.size = originalSize
            }
        }
    }

}
