/*
 * Starts a draw by launching DrawAwardCoroutine on the view model.
 */
package app.game1

import app.intent.collectInScope

internal class OnPlayRef(private val receiver: Game1ViewModel) : () -> Unit {
    override fun invoke() {
        receiver.collectInScope(DrawAwardCoroutine(receiver))
    }
}
