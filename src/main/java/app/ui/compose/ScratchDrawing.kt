/*
 * Names Compose drawing, placement and lazy-list types for the scratch drawing code, and adds
 * extension members that pass straight through to DrawScope, DrawContext, Canvas and
 * DrawTransform. Offsets and sizes cross these helpers as Longs holding two float bit patterns:
 * pack builds them and unpack reads them back. ScratchMath.draw paints a path on the scope's
 * current canvas.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

// Invented names of Compose types used by the decompiled sources (scratch drawing and lazy-item
// placement), with the members they call under other names.

typealias LazyMeasuredItem = lazylist.LazyMeasuredItem
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias Slot = androidx.compose.runtime.State<*>
typealias DrawNodeScope = ContentDrawScope
typealias ScratchPath = androidx.compose.ui.graphics.Path
typealias AndroidScratchPath = androidx.compose.ui.graphics.AndroidPath
typealias ScratchPaint = androidx.compose.ui.graphics.Paint

/** Two floats packed into a Long the way Offset and Size pack them (x/width in the high bits). */
private fun unpack(packed: Long): Pair<Float, Float> =
    Float.fromBits((packed shr 32).toInt()) to Float.fromBits(packed.toInt())

/**
 * Raw float bits keep each value exact. The low half is masked because a negative float's bits
 * sign-extend when widened. For example, pack(2f, 0.5f) gives 0x400000003F000000, and unpack
 * returns (2f, 0.5f).
 */
private fun pack(a: Float, b: Float): Long =
    (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

/** ContentDrawScope.drawContent. */
fun ContentDrawScope.dispatch() = drawContent()

/** DrawScope.center, packed. */
fun DrawScope.timeMillis(): Long = center.let { pack(it.x, it.y) }

/** DrawScope.drawContext. */
val DrawScope.drawState: DrawContext get() = drawContext

/** The draw context itself (DrawScope.withTransform works on it). */
val DrawContext.layer: DrawContext get() = this

/** DrawContext.size, packed. */
fun DrawContext.currentTime(): Long = size.let { pack(it.width, it.height) }

/** DrawContext.canvas. */
fun DrawContext.canvas(): Canvas = canvas

/** DrawContext.transform. */
val DrawContext.graphics: DrawTransform get() = transform

/** DrawContext.size = the packed [size] (withTransform's restore). */
fun DrawContext.restore(size: Long) {
    // Expects the layout that currentTime produces, with width high and height low. Passing back a
    // value saved by currentTime before a transform puts the original size back.
    val (w, h) = unpack(size)
    this.size = Size(w, h)
}

/** Canvas.save. */
fun Canvas.begin() = save()

/** Canvas.restore. */
fun Canvas.finish() = restore()

/** DrawTransform.scale(scaleX, scaleY, pivot) with a packed pivot. */
fun DrawTransform.setBlend(scaleX: Float, scaleY: Float, pivot: Long) {
    // The pivot uses the same packing as timeMillis, so passing timeMillis() scales about the
    // centre.
    val (x, y) = unpack(pivot)
    scale(scaleX, scaleY, Offset(x, y))
}

/** Draws a scratch stroke: Canvas.drawPath(path, paint) on the scope's canvas. */
object ScratchMath {
    /**
     * Draws directly on the canvas with the given Paint object, so that paint's settings are used
     * as they are.
     */
    @JvmStatic
    fun draw(scope: DrawScope, path: ScratchPath, paint: ScratchPaint) = scope.drawContext.canvas.drawPath(path, paint)
}
