/*
 * Launches PlayFinishCoroutine on the view model with the received int.
 */
package app.game1

import app.intent.collectInScope

internal class OnPlayFinishRef(private val receiver: Game1ViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.collectInScope(PlayFinishCoroutine(receiver, p1))
    }
}
