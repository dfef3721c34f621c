/*
 * A custom view that draws a grey bitmap over the card and punches transparent round dots into it
 * wherever a touch lands. The cover is rebuilt at full size whenever the view's size changes, and
 * [reset] does the same on demand. Touch handling and drawing share only the cover bitmap.
 */
package step.ui.scratch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View

/** The scratch card view: a grey cover that the finger scratches away; [reset] puts the cover back. */
class TaskState(context: Context) : View(context) {
    var isAnimating: Boolean = false
    /**
     * Null until the view has a non-zero size, and also when [reset] runs at zero size. Touch and
     * draw both skip their work while it is null.
     */
    private var cover: Bitmap? = null
    /**
     * CLEAR mode writes fully transparent pixels, so each stroke removes the cover instead of
     * painting over it.
     */
    private val eraser = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // With a round cap, drawPoint makes a dot about 48 px across.
        strokeWidth = 48f
        strokeCap = Paint.Cap.ROUND
    }

    /** Lays the view out at the top left with [w]×[h]. */
    fun layout(w: Int, h: Int) = layout(0, 0, w, h)

    /** Puts a whole cover over the card again. */
    fun reset() {
        // Bitmap.createBitmap rejects zero dimensions, which is why a 0×0 view gets no cover
        // instead of a bitmap.
        cover = if (width > 0 && height > 0) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) } else null
        invalidate()
    }

    /**
     * Any resize throws away every scratch made so far.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = reset()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each touch event (down, move or up) erases a single dot at its own point.
        cover?.let { Canvas(it).drawPoint(event.x, event.y, eraser) }
        invalidate()
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // follow the down event.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
