package app.ui.painter

import u1c96.u31af
import u1c96.ua0a

import u1da9.u392c_2

import u350c.u4ab

/**
 * A [Painter] is an object that draws into (generally) a rectangular area of
 * size [intrinsicSize].
 */
abstract class Painter {

    private var brush: u31af? = null

    /**
     * Implementation of drawing logic for [Painter].
     */
    abstract fun onDraw(drawScope: u392c_2)

    /**
     * Optional callback to provide [Painter] implementations the ability to
     * respond to changes in the LayoutDirection
     */
    open fun onLayoutDirectionChanged(layoutDirection: u4ab) {
    }

    /**
     * Intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Long

    private var alpha: Float = 1.0f

    private var colorFilter: ua0a? = null

    private var layoutDirection: u4ab = u4ab.Ltr

    /**
     * Forwards changed alpha, color filter and layout direction, then draws
     * inside an area of [size] when it is visible and not empty.
     */
    fun draw(
        drawScope: u392c_2, size: Long, alpha: Float, colorFilter: ua0a?
    ) {
        // Each setter runs only when its value changed, so subclasses see each change once before
        // the cached value is updated.
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            setColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }

        val drawScopeDirection = drawScope.layoutDirection
        if (layoutDirection != drawScopeDirection) {
            onLayoutDirectionChanged(drawScopeDirection)
            this.layoutDirection = drawScopeDirection
        }
        // Leftover room between the scope and the requested size; a 200 wide scope with a 150 wide
        // size gives a widthOffset of 50.
        val widthOffset = u18a8.u31af.ᕹ(drawScope.п()) - u18a8.u31af.ᕹ(size)
        val heightOffset = u18a8.u31af.ཙ(drawScope.п()) - u18a8.u31af.ཙ(size)
        drawScope.`ࣆ`().㬌.ཙ(0.0f, 0.0f, widthOffset, heightOffset)
        // Zero alpha or a zero or negative width or height skips onDraw, but the offsets are still
        // undone below.
        if (alpha > 0f && u18a8.u31af.ᕹ(size) > 0f
            && u18a8.u31af.ཙ(size) > 0f
        ) {
            onDraw(drawScope)
        }
        // Negating the same four offsets leaves the draw scope as it was before this call.
        drawScope.`ࣆ`().㬌.ཙ(-0.0f, -0.0f, -widthOffset, -heightOffset)
    }

    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(colorFilter: ua0a?)
}
