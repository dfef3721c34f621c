package transitions

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.roudikk.guia.animation.EnterExitTransition

/** A transition with its forward and backward halves. */
class DirectedTransition(val forward: EnterExitTransition, val backward: EnterExitTransition)

/** The app's navigation transitions. */
object Transitions {
    /** Horizontal slide: forward comes in from the right, backward from the left. */
    val SLIDE = DirectedTransition(
        EnterExitTransition(slideInHorizontally { it }, slideOutHorizontally { -it }),
        EnterExitTransition(slideInHorizontally { -it }, slideOutHorizontally { it }),
    )
}
