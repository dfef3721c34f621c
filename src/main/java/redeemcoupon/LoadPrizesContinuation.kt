/*
 * Hands the loaded text field value to a MessageFieldReducer through process.
 */
package redeemcoupon

import app.mvi.IntentScope
import app.mvi.process
import androidx.compose.ui.text.input.TextFieldValue as WithdrawViewModel

internal suspend fun IntentScope.onPrizesLoaded(prizesData: WithdrawViewModel) {
    process(MessageFieldReducer(prizesData))
}
