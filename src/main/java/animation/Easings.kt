package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Static holder of easings. */
object Easings {

    /** LinearEasing, the easing of the text field placeholder fades. */
    @JvmField
    val DEFAULT_EASING: Easing = LinearEasing
}
