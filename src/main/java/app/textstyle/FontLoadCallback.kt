/*
 * Wraps another font callback. On success it first applies the typeface to the text paint and then
 * forwards the result; on failure it only forwards the reason.
 */
package app.textstyle

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import app.common.Analytics

/** TextAppearance.updateMeasureState's callback (Material's): a loaded font is applied to the paint, then reported on. */
class FontLoadCallback(
    private val appearance: TextAppearance,
    private val context: Context,
    private val textPaint: TextPaint,
    private val callback: Analytics,
) : Analytics() {
    override fun onFontRetrieved(typeface: Typeface?, fontResolvedSynchronously: Boolean) {
        // Applied before forwarding, so the wrapped callback already sees the updated paint.
        appearance.apply(context, textPaint, typeface)
        callback.onFontRetrieved(typeface, fontResolvedSynchronously)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        callback.onFontRetrievalFailed(reason)
    }
}
