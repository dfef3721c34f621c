package app.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources

/**
 * Material's TextAppearanceFontCallback (told when a text appearance's font is ready or failed),
 * with MaterialResources.getColorStateList as its static helper.
 */
abstract class Analytics {
    abstract fun onFontRetrieved(typeface: Typeface?, fontResolvedSynchronously: Boolean)

    abstract fun onFontRetrievalFailed(reason: Int)

    companion object {
        /** MaterialResources.getColorStateList: a color list resource at [index], else a plain color, else null. */
        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
                }
            }
            return attributes.getColorStateList(index)
        }
    }
}
