/*
 * Answers one of two questions about a u3613 transition state, chosen by selector: whether it has
 * fully reached PostExit, or the largest value across its animations and child transitions.
 */
package app.compose.bridge

import kotlin.jvm.internal.Lambda
import u37c6.u120c
import u37c6.u3613

class TransitionStateLambda(
    val state: u3613,
    val selector: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val parts = selector
        // Selector 0 returns a Boolean and every other selector a Long, so callers must cast
        // according to the selector.
        when (parts) {
            0 -> {
                // True once both the current and the target state are PostExit
                val current = state.ཙ()
                val postExit = EnterExitState.PostExit
                return current === postExit && state.ᕹ() === postExit
            }

            else -> {
                // Largest value over the animations and the child transitions
                val animations = state.㱫
                val size = animations.size
                // Starts at 0, so with no animations or children the result is 0, and negative
                // values never win. For example, 300, 500 and a child at 450 give 500.
                var maximum = 0L
                for (index in 0 until size) {
                    maximum = Math.max(maximum, (animations.get(index) as u120c).ཙ().㱫)
                }

                val children = state.п
                val childCount = children.size
                for (index in 0 until childCount) {
                    maximum = Math.max(maximum, ((children.get(index) as u3613).Ѭ.value as Number).toLong())
                }

                return maximum
            }
        }
    }
}
