package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import content.ContentModel

/** Static holder drawing list items. */
object ItemViews {
    /** widgets.Analytics.ContentItem: [item]'s content in a Box of [modifier]; bit 1 of [default] defaults it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(item: ContentModel?, modifier: Modifier?, extra: Any?, composer: Composer, changed: Int, default: Int) =
        widgets.Analytics.ContentItem(item, modifier, composer, changed, default)
}
