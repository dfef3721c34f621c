/*
 * Hides the shared show state after a two-second delay.
 */
package app.wallet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private suspend fun walletPollLoop() {
    delay(2000)
    showState.update { false }
}
