package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Static holder of Compose resource and unit functions. */
object Painters {

    /** painterResource(id). */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter = runtime.composeIn(composer) { painterResource(id) }
}
