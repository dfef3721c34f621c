/*
 * Shows a screen where the user redeems a chosen coupon by entering an email and a message.
 * RedeemedCouponScreen gets a RewardViewModel from Koin, gives it the coupon and hands everything
 * to RedeemCouponBody. The body reads the view model's state flow to fill RedeemCouponForm, and
 * sends field edits and the redeem click back to view-model methods, so the form keeps no state of
 * its own. At the same time it collects the view model's one-off events and passes each to a
 * RedeemEventEffect, which calls openSuccessfullyDialog after a successful redeem.
 * RedeemCouponHeader supplies the top bar with a back button.
 */
package redeemcoupon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import com.lorbetix.step.ui.screen.withdraw.CouponDetails
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize.Coupon
import org.koin.androidx.compose.koinViewModel
import theme.FieldBorderColor
import util.statusBarHeight

@Composable
fun RedeemedCouponScreen(coupon: Coupon, navUp: () -> Unit, openSuccessfullyDialog: () -> Unit) {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val viewModel: RewardViewModel = koinViewModel()
    // Hands the selected coupon to the view model once.
    LaunchedEffect(Unit) {
        // Until this runs, state.coupon may still be null, and the form then draws no coupon card.
        viewModel.setCoupon(coupon)
    }
    RedeemCouponBody(navUp, openSuccessfullyDialog, viewModel)
}

@Composable
fun RedeemCouponHeader(navUp: () -> Unit) {
    // The Spacer below reserves this height above the row, keeping the back button and title clear
    // of the status bar area.
    val statusBarHeight = statusBarHeight(LocalContext.current)
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(statusBarHeight))
        Row(
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = navUp) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                stringResource(R.string.redeemed_coupon_text_redeem_your_gift_card),
                color = Color.Black,
                fontSize = 20.sp
            )
        }
    }
}

@Composable
fun RedeemCouponForm(
    coupon: Coupon?,
    emailTextField: TextFieldValue,
    messageTextField: TextFieldValue,
    onRedeemNow: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onMessageChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // This is an Int in dp. Halving it uses integer division, so a 411 dp wide screen gives a 205
    // dp wide coupon card.
    val screenWidth = configuration.screenWidthDp
    Box(modifier) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.please_enter_your_gift_card_details),
                Modifier.padding(16.dp),
                fontSize = 15.sp
            )
            // The card is skipped entirely while the coupon is null, but the fields and button
            // still render.
            coupon?.apply {
                CouponDetails("$", true, this, {}, Modifier.width((screenWidth / 2).dp))
            }
            Spacer(Modifier.height(8.dp))
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.redeemed_coupon_text_to), fontSize = 15.sp)
                    Spacer(Modifier.width(8.dp))
                    // Typing here only forwards the new value through onEmailChange. The field
                    // shows whatever the state passes back, so edits appear only once the view
                    // model updates emailTextField.
                    OutlinedTextField(
                        value = emailTextField,
                        onValueChange = onEmailChange,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                        placeholder = {},
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(5.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = Color.Black,
                            disabledTextColor = FieldBorderColor,
                            backgroundColor = Color.White,
                            focusedBorderColor = FieldBorderColor,
                            unfocusedBorderColor = FieldBorderColor,
                            disabledBorderColor = FieldBorderColor
                        )
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.redeemed_coupon_text_message), fontSize = 15.sp)
                Spacer(Modifier.height(8.dp))
                // The height is fixed at 82 dp and lines are capped at 4, so the box does not grow
                // with longer messages.
                OutlinedTextField(
                    value = messageTextField,
                    onValueChange = onMessageChange,
                    modifier = Modifier.fillMaxWidth().height(82.dp),
                    textStyle = LocalTextStyle.current.copy(fontSize = 12.sp),
                    placeholder = {},
                    maxLines = 4,
                    shape = RoundedCornerShape(5.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.Black,
                        disabledTextColor = FieldBorderColor,
                        backgroundColor = Color.White,
                        focusedBorderColor = FieldBorderColor,
                        unfocusedBorderColor = FieldBorderColor,
                        disabledBorderColor = FieldBorderColor
                    )
                )
                Spacer(Modifier.height(30.dp))
                // Every click calls onRedeemNow. This composable does no check on either field
                // before it does.
                Button(onClick = onRedeemNow, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.title_redeem_now))
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun RedeemCouponBody(
    navUp: () -> Unit,
    openSuccessfullyDialog: () -> Unit,
    viewModel: RewardViewModel,
) {
    // Keyed on the callback, so a new openSuccessfullyDialog instance builds a new
    // RedeemEventEffect.
    val effect = remember(openSuccessfullyDialog) {
        RedeemEventEffect(onRedeemed = openSuccessfullyDialog)
    }
    // Collection runs while this composable is in composition and is cancelled when it leaves. A
    // different viewModel instance restarts it.
    LaunchedEffect(viewModel) {
        viewModel.event().collect { event ->
            effect(event)
        }
    }
    // collectAsState without an initial value reads the current value of the view model's
    // StateFlow, and each new value recomposes the form.
    val state by viewModel.state().collectAsState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RedeemCouponHeader(navUp = navUp)
        }
    ) {
        RedeemCouponForm(
            coupon = state.coupon,
            emailTextField = state.emailTextField,
            messageTextField = state.messageTextField,
            onRedeemNow = viewModel::performRedeem,
            onEmailChange = viewModel::onEmailChanged,
            onMessageChange = viewModel::onMessageChanged,
            modifier = Modifier.padding(it)
        )
    }
}
