package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** R8 holder of androidx ResourcesCompat font loading. */
object MaxRevenueParam {
    /** ResourcesCompat.getFont(context, id): loads the font resource, waiting for it. */
    @JvmStatic
    fun getFont(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)

    /**
     * ResourcesCompat.loadFont(context, id, value, style, callback, handler, fromInflater, cachedOnly):
     * with cachedOnly only an already loaded font is returned (ResourcesCompat.getCachedFont).
     */
    @JvmStatic
    fun loadFont(
        context: Context,
        id: Int,
        value: TypedValue,
        style: Int,
        callback: ResourcesCompat.FontCallback?,
        isRequestFromLayoutInflator: Boolean,
        isCachedOnly: Boolean,
    ): Typeface? = if (isCachedOnly) ResourcesCompat.getCachedFont(context, id) else ResourcesCompat.getFont(context, id)

    /** ResourcesCompat.getFont(context, id, callback, null): the callback hears on the main thread. */
    @JvmStatic
    fun requestFont(context: Context, id: Int, callback: ResourcesCompat.FontCallback) =
        ResourcesCompat.getFont(context, id, callback, null)
}
