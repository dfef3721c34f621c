/*
 * Applies a draw style to spanned text. Fill sets the paint to FILL, and a Stroke sets STROKE with
 * its width, miter, join and cap, then clears any path effect. Any other style, or a null paint,
 * leaves the paint unchanged.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.executors.RangeMath
import drawing.Fill
import drawing.ScratchNode
import drawing.Stroke

class DrawStyleSpan(@JvmField val drawStyle: ScratchNode) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        when {
            textPaint != null ->
                when {
                    drawStyle == Fill -> textPaint.style = Paint.Style.FILL

                    drawStyle is Stroke -> {
                        textPaint.run {
                            style = Paint.Style.STROKE
                            strokeWidth = drawStyle.width
                            strokeMiter = drawStyle.miter
                            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code
                            // falls back to MITER.
                            strokeJoin = when (drawStyle.join.code) {
                                0 -> Paint.Join.MITER
                                1 -> Paint.Join.ROUND
                                2 -> Paint.Join.BEVEL
                                else -> Paint.Join.MITER
                            }
                            val defaultValue = RangeMath.defaultValue
                            // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code
                            // falls back to BUTT.
                            strokeCap = when (drawStyle.cap.code) {
                                0 -> Paint.Cap.BUTT
                                1 -> Paint.Cap.ROUND
                                2 -> Paint.Cap.SQUARE
                                else -> Paint.Cap.BUTT
                            }
                            // Clearing pathEffect keeps an effect from an earlier span or draw
                            // from changing this stroke.
                            pathEffect = null
                        }
                    }
                }
        }
    }
}
