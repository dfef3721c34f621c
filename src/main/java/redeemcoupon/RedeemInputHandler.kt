/*
 * A text-change callback for the redeem form, keyed by index. Index 0 routes edits to the email
 * field and any other value to the message field. Each edit runs as an Orbit intent on the view
 * model. The first edit of each field logs one analytics event.
 */
package redeemcoupon

import analytics.Analytics
import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.intent

class RedeemInputHandler(
    private val viewModel: RewardViewModel,
    private val index: Int
) : (TextFieldValue) -> Unit {

    override fun invoke(textFieldValue: TextFieldValue) {
        when (index) {
            0 -> onTextChanged(textFieldValue)
            else -> onTextChanged(textFieldValue)
        }
    }

    fun onTextChanged(textFieldValue: TextFieldValue) {
        when (index) {
            0 -> {
                viewModel.intent { EmailUpdateCollector(textFieldValue).invoke(this) }
                // The flag is stored on the view model, not on this handler. So the event fires
                // once per view model, even when new handler instances are created.
                if (!viewModel.emailClicked) {
                    Analytics.logEvent("click_withdraw_email")
                    viewModel.emailClicked = true
                }
            }
            else -> {
                viewModel.intent { LoadPrizesContinuation(textFieldValue).invoke(this) }
                if (!viewModel.messageClicked) {
                    Analytics.logEvent("click_withdraw_messag")
                    viewModel.messageClicked = true
                }
            }
        }
    }
}
