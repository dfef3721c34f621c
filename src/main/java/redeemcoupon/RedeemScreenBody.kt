/*
 * The composable body of the redeem screen: a scrollable, top-aligned column with the coupon form
 * and then a rewarded-ad slot. Reading state.value inside the column ties recomposition to state
 * changes, so values reduced by the view model flow back into the fields. Field edits go through
 * RedeemInputHandler, and pressing redeem runs EmailValidationCollector as an intent.
 */
package redeemcoupon

import adscene.MaxAdScreen
import adview.RewardedScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.orbitmvi.orbit.syntax.simple.intent

class RedeemScreenBody(
    private val state: State<RedeemedCouponViewState>,
    private val viewModel: RewardViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the top value from paddingValues is applied; bottom and side padding are ignored.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val redeemedState = state.value
            // Index 0 builds the email handler and 1 the message handler. New instances on each
            // composition behave the same, since their flags live on the view model.
            RedeemCouponForm(
                coupon = redeemedState.coupon,
                emailField = redeemedState.emailTextField,
                messageField = redeemedState.messageTextField,
                onRedeem = { viewModel.intent { EmailValidationCollector(viewModel).invoke(this) } },
                onEmailChanged = RedeemInputHandler(viewModel, 0),
                onMessageChanged = RedeemInputHandler(viewModel, 1)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The rewarded-ad slot sits below the form, after a 16dp gap.
            RewardedScreen.show(
                screen = MaxAdScreen.RedeemedScreen,
                sourceId = "withdraw_redeem"
            )
        }
    }
}
