/*
 * An Orbit reducer that returns a copy of the current view state with only the message field
 * replaced by the given value.
 */
package redeemcoupon

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class MessageFieldReducer(
    private val messageField: TextFieldValue
) : (SimpleContext<RedeemedCouponViewState>) -> RedeemedCouponViewState {

    override fun invoke(scope: SimpleContext<RedeemedCouponViewState>): RedeemedCouponViewState {
        return scope.state.copy(messageTextField = messageField)
    }
}
