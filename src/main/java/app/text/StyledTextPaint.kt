/*
 * Extends an anti-aliased TextPaint with setters for draw style, brush, shadow and text
 * decoration. The draw style, shadow and decoration setters remember the last value and ignore an
 * equal one. Null leaves the paint unchanged in every setter except applyBrush, where null clears
 * the shader. Stroke settings go through the drawScope wrapper, while the shadow and decoration
 * setters write the TextPaint's own properties.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.graphics.toArgb
import app.executors.RangeMath
import app.shape.OffsetValue
import app.shape.Size
import decoration.ScratchRange
import drawing.Fill
import drawing.ScratchNode
import drawing.Stroke
import graphics.Analytics
import graphics.Brush
import graphics.Game2PatternResult
import graphics.Shadow
import graphics.SolidColor as ShaderBrush
import graphics.TileMode

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    init {
        this.density = density
    }

    @JvmField
    var drawStyle: ScratchNode? = null

    @JvmField
    val drawScope = Brush(this)

    @JvmField
    var spanStyle = ScratchRange.DEFAULT

    @JvmField
    var shadow = Shadow.NONE

    fun setDrawStyle(drawStyle: ScratchNode?) {
        when {
            drawStyle == null -> return

            // An equal style is skipped; a style that is neither Fill nor Stroke is still recorded
            // but changes no paint setting.
            this.drawStyle != drawStyle -> {
                this.drawStyle = drawStyle

                when {
                    drawStyle == Fill ->
                        drawScope.setStyle(0)

                    drawStyle is Stroke ->
                        drawScope.apply {
                            setStyle(1)
                            setStrokeWidth(drawStyle.width)
                            // Miter and path effect are written directly on the wrapped paint;
                            // clearing pathEffect keeps an earlier effect from staying on the
                            // stroke.
                            paint.strokeMiter = drawStyle.miter
                            setStrokeJoin(drawStyle.join)
                            setStrokeCap(drawStyle.cap)
                            paint.pathEffect = null
                        }
                }
            }
        }
    }

    /**
     * The brush is applied only for a ShaderBrush whose tile mode is not CLAMP, or for an
     * Analytics with a non-zero size. A NaN alpha reuses the paint's current alpha, so 128 gives
     * 128/255, about 0.502; any other alpha is clamped into 0..1. Any other non-null brush,
     * including a CLAMP ShaderBrush, changes nothing.
     */
    fun applyBrush(brush: Game2PatternResult?, size: Long, alpha: Float) {
        when {
            (brush is ShaderBrush && brush.tileMode != TileMode.CLAMP ||
                    brush is Analytics && size != Size.ZERO) ->
                brush.applyTo(
                    if (alpha.isNaN()) drawScope.paint.alpha / 255f else RangeMath.clamp(alpha, 0f, 1f),
                    size,
                    drawScope
                )

            brush == null ->
                drawScope.setShader(null)
        }
    }

    fun setShadow(shadow: Shadow?) {
        when {
            shadow == null -> return

            this.shadow != shadow -> {
                this.shadow = shadow

                when {
                    // Shadow.NONE clears the layer; for any other shadow, a blur radius of 0 is
                    // replaced by Float.MIN_VALUE, because Android's setShadowLayer removes the
                    // shadow layer when the radius is 0.
                    shadow == Shadow.NONE -> clearShadowLayer()

                    else -> setShadowLayer(
                        shadow.blurRadius.let { if (it == 0f) Float.MIN_VALUE else it },
                        OffsetValue.toX(this.shadow.offset),
                        OffsetValue.toY(this.shadow.offset),
                        this.shadow.color.toArgb()
                    )
                }
            }
        }
    }

    fun setTextDecoration(decoration: ScratchRange?) {
        when {
            decoration == null -> return

            spanStyle != decoration -> {
                spanStyle = decoration

                // mask OR 1 equals mask only when bit 1 is set, and bit 2 drives strike-through
                // the same way; mask 3 turns both on, while mask 2 gives strike-through only.
                isUnderlineText = spanStyle.mask.or(1) ==
                        spanStyle.mask

                isStrikeThruText = spanStyle.mask.or(2) ==
                        spanStyle.mask
            }
        }
    }
}
