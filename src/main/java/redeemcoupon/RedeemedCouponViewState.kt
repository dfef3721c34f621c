/*
 * Immutable screen state holding the coupon and the email and message field values. Reducers
 * change it only through copy.
 */
package redeemcoupon

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

data class RedeemedCouponViewState(
    val coupon: RedeemedPrize.Coupon?,
    val emailTextField: TextFieldValue,
    val messageTextField: TextFieldValue
) {

    companion object {
        /**
         * The starting state for the container: no coupon, and both fields empty with the cursor
         * at 0.
         */
        val EMPTY = RedeemedCouponViewState(
            coupon = null,
            emailTextField = TextFieldValue("", TextRange.Zero),
            messageTextField = TextFieldValue(
                "",
                TextRange.Zero
            )
        )
    }
}
