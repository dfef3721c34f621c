package app.ui.painter

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

// DrawScope members under the names the painters call them by.

/** DrawScope.size, packed (width in the upper 32 bits). */
internal fun DrawScope.п(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** DrawScope.drawContext. */
internal fun DrawScope.`ࣆ`(): DrawContext = drawContext

/** DrawContext.transform. */
internal val DrawContext.㬌: DrawTransform get() = transform

/** DrawTransform.inset(left, top, right, bottom). */
internal fun DrawTransform.ཙ(left: Float, top: Float, right: Float, bottom: Float) = inset(left, top, right, bottom)

/** ImageBitmap.width. */
internal fun ImageBitmap.ཙ(): Int = width

/** ImageBitmap.height. */
internal fun ImageBitmap.㬌(): Int = height
