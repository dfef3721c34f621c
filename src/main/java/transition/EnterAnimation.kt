package transition

import androidx.compose.animation.EnterTransition

/** Static holder of enter transitions. */
object EnterAnimation {

    /** EnterTransition.None. */
    @JvmField
    val NONE: EnterTransition = EnterTransition.None
}
