/*
 * Draws a scratch item by running a Canvas inside an explicitly passed Composer, and hands the
 * painter the canvas size packed into one Long.
 */
package scratch

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.painter.Painter

/** The scratch-card game's item views. */
object ScratchItemViews {
    /** A scratch item: [painter] drawn over the whole of [modifier]'s area; bit 1 of [default] defaults the modifier. */
    @JvmStatic
    fun ScratchItem(painter: Painter?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            Canvas(if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier) {
                // Width's float bits go in the high 32 and height's in the low 32; the mask stops
                // a sign-extended height from overwriting the width. For example, 100f by 50f
                // packs to 0x42C8000042480000.
                val packedSize = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
                painter?.draw(this, packedSize, 1f, null)
            }
        }
}
