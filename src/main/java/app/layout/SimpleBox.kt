package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Static holder of the content-less Box. */
object SimpleBox {

    /** Box(modifier), a box with no content. */
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer, changed: Int) = runtime.composeIn(composer) { Box(modifier) }
}
