/*
 * Receives an asynchronous font load result, stores it on the text appearance and forwards it to
 * the given callback.
 */
package app.callback

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.common.Analytics
import app.textstyle.TextAppearance

/**
 * The font request callback of TextAppearance.loadFontAsync (Material's): a fetched font is kept,
 * with the appearance's style, and passed on; a failure is passed on. Either way the font is resolved.
 */
class FontFetchCallback(private val appearance: TextAppearance, private val callback: Analytics) : ResourcesCompat.FontCallback() {
    override fun onFontRetrieved(typeface: Typeface) {
        // Typeface.create applies the appearance's style, such as bold or italic, to the fetched
        // family.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle)
        // Set before forwarding, so the callback already sees the appearance as resolved.
        appearance.fontResolved = true
        callback.onFontRetrieved(appearance.typeface, false)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        // On failure the typeface keeps its previous value, yet the font still counts as resolved.
        appearance.fontResolved = true
        callback.onFontRetrievalFailed(reason)
    }
}
