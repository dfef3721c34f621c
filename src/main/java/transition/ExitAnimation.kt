package transition

import androidx.compose.animation.ExitTransition

/** Static holder of exit transitions. */
object ExitAnimation {

    /** ExitTransition.None. */
    @JvmField
    val NONE: ExitTransition = ExitTransition.None
}
