/*
 * Adapts Compose's Paint, Brush, Offset, Shadow and TextDecoration to the int codes and packed
 * longs a text paint works with. Styles arrive as 0 or 1, and sizes arrive as two float bit
 * patterns in one Long: the width sits in the high 32 bits and the height in the low 32. For
 * example, a 2×3 size unpacks to Size(2f, 3f), and 0L unpacks to a zero size. A decoration with
 * both underline and line-through gives a mask of 3, underline alone gives 1, and None gives 0.
 */
package app.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.style.TextDecoration
import app.executors.RangeMath

// Names StyledTextPaint (ui-text's AndroidTextPaint) calls on Compose's Paint, Brush, Shadow and
// TextDecoration.

/** Paint.style = PaintingStyle.Fill (0) or Stroke (1). */
internal fun Paint.setStyle(style: Int) {
    // Any value other than 1 gives Fill, so 0, 2 and -1 all fill.
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

/** Paint.strokeWidth. */
internal fun Paint.setStrokeWidth(width: Float) {
    // The width matters only under the Stroke style that setStyle(1) selects.
    strokeWidth = width
}

/** Paint.strokeJoin. */
internal fun Paint.setStrokeJoin(join: StrokeJoin) {
    strokeJoin = join
}

/** Paint.strokeCap. */
internal fun Paint.setStrokeCap(cap: StrokeCap) {
    strokeCap = cap
}

/** Paint.shader. */
internal fun Paint.setShader(shader: Shader?) {
    // Passing null leaves the paint with no shader.
    this.shader = shader
}

/** Paint.asFrameworkPaint(). */
internal val Paint.paint: android.graphics.Paint get() = asFrameworkPaint()

/** SolidColor's color as a tile mode: Clamp when it is unspecified (the brush paints nothing), else Repeated. */
internal val SolidColor.tileMode: TileMode get() = if (value.isSpecified) TileMode.Repeated else TileMode.Clamp

/** Brush.applyTo(size, paint, alpha), the size packed as two float bits. */
internal fun Brush.applyTo(alpha: Float, size: Long, paint: Paint) =
    applyTo(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), paint, alpha)

/** Size.Zero, packed (both floats 0). */
internal val Size.Companion.ZERO: Long get() = 0L

/** Offset.x. */
internal fun Offset.Companion.toX(offset: Offset): Float = offset.x

/** Offset.y. */
internal fun Offset.Companion.toY(offset: Offset): Float = offset.y

/** coerceIn(min, max). */
internal fun RangeMath.clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/** Shadow.None. */
internal val Shadow.Companion.NONE: Shadow get() = None

/** TextDecoration.None. */
internal val TextDecoration.Companion.DEFAULT: TextDecoration get() = None

/** TextDecoration's mask: 1 for underline, 2 for line-through. */
internal val TextDecoration.mask: Int
    get() = (if (contains(TextDecoration.Underline)) 1 else 0) or (if (contains(TextDecoration.LineThrough)) 2 else 0)
