/*
 * Paints a vector tree by delegating to DrawDelegate, applying the alpha and color filter the
 * framework passes in. When mirroring is on and the layout is right-to-left, the drawing is
 * flipped horizontally about its center. Each draw stores the current frameIndex in lastFrame.
 */
package ui.painter

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.callbacks.InvalidateAction
import app.shape.Size
import app.ui.compose.ColorFilter
import app.ui.drawscope.DrawScope
import app.ui.painter.Painter
import app.ui.unit.LayoutDirection

class SpinnerPainter(
    root: GroupNode
) : Painter() {

    private val sizeState = mutableStateOf(Size.Zero)

    private var alpha3 = 1f
    private var cachedPainter: ColorFilter? = null

    internal val frameIndex = mutableIntStateOf(0)

    private val mirrorState = mutableStateOf(false)

    internal var lastFrame = -1

    private val drawDelegate = DrawDelegate(root)

    init {
        drawDelegate.onInvalidate = InvalidateAction(this, 19)
    }

    override fun onDraw(drawScope: DrawScope) {
        // A filter from setColorFilter wins; otherwise the delegate's own filter state is used.
        val painter = cachedPainter ?: drawDelegate.painterState.value
        if (mirrorState.value && drawScope.layoutDirection == LayoutDirection.Rtl) {
            // Mirrors the vector horizontally around its center for right-to-left layouts.
            val center = drawScope.center
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            drawContext.canvas.save()
            drawContext.transform.scale(-1f, 1f, center)
            drawDelegate.draw(drawScope, alpha = alpha3, colorFilter = painter)
            drawContext.canvas.restore()
            drawContext.size = previousSize
        } else {
            drawDelegate.draw(drawScope, alpha = alpha3, colorFilter = painter)
        }
        lastFrame = frameIndex.intValue
    }

    override val intrinsicSize: Long
        get() {
            // Width's float bits fill the upper 32 bits and height's the lower 32; the mask stops
            // height's sign extension from overwriting the width half.
            return sizeState.value.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL) }
        }

    override fun setAlpha(alpha: Float) {
        // Stored for the next onDraw; nothing is redrawn here.
        this.alpha3 = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
         cachedPainter = colorFilter
    }
}
