/*
 * Applies an email edit inside an Orbit intent by passing EmailFieldReducer to reduce, which swaps
 * the new value into state.
 */
package redeemcoupon

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class EmailUpdateCollector(
    private val emailField: TextFieldValue
) {

    suspend fun invoke(scope: SimpleSyntax<RedeemedCouponViewState, Any>) {
        scope.reduce(EmailFieldReducer(emailField))
    }
}
