/*
 * An Orbit reducer that returns a copy of the current view state with only the email field
 * replaced by the given value.
 */
package redeemcoupon

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class EmailFieldReducer(
    private val emailField: TextFieldValue
) : (SimpleContext<RedeemedCouponViewState>) -> RedeemedCouponViewState {

    override fun invoke(scope: SimpleContext<RedeemedCouponViewState>): RedeemedCouponViewState {
        return scope.state.copy(emailTextField = emailField)
    }
}
