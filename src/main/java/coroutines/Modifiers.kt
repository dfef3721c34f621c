package coroutines

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

/** Static holder of modifiers. */
object Modifiers {

    /** Modifier.aspectRatio(ratio). */
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
