/*
 * Handles the redeem action. It reads the email text from the current state and checks it against
 * the view model's emailRegex. On a match it starts GiftCardLoader in viewModelScope as the new
 * validationJob. Otherwise it posts EmailInvalidResult.
 */
package redeemcoupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class EmailValidationCollector(
    private val viewModel: RewardViewModel
) {

    suspend fun invoke(scope: SimpleSyntax<RedeemedCouponViewState, Any>) {
        val currentState = scope.state
        val emailValue = currentState.emailTextField.text

        if (viewModel.emailRegex.matches(emailValue)) {
            // Any earlier job is cancelled first, so repeated taps don't leave several loaders
            // launched. The new job runs in viewModelScope rather than in this intent.
            viewModel.validationJob?.cancel()
            viewModel.validationJob =
                viewModel.viewModelScope.launch {
                    GiftCardLoader(
                        viewModel = viewModel,
                        scope = scope
                    ).invoke()
                }
        } else {
            scope.postSideEffect(EmailInvalidResult)
        }
    }
}
