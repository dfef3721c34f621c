/*
 * Builds simple message dialogs from one shared card. MessageDialog lays out a title, a message,
 * any extra lines and a full-width OK button inside a padded, rounded Surface. The redeem success
 * dialogs only feed it string resources and their dismiss callback. The cash dialog passes the
 * account as an extra line, so it appears under the amount.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R

/** A dialog card: a title, lines of text and an OK button calling [onOk]. */
@Composable
fun MessageDialog(title: String, message: String, onOk: () -> Unit, vararg more: String) {
    // The outer 32.dp padding keeps the card away from whatever surrounds it, and the 16.dp
    // corners round the Surface itself.
    Surface(Modifier.padding(32.dp), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, fontSize = 20.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            Text(message, fontSize = 14.sp, textAlign = TextAlign.Center)
            // Extra lines follow the message in argument order with the same style. With none, the
            // column goes straight to the spacer.
            more.forEach { Text(it, fontSize = 14.sp, textAlign = TextAlign.Center) }
            Spacer(Modifier.height(20.dp))
            // The button only forwards onOk, so closing the dialog is entirely up to the caller;
            // nothing in this composable hides it.
            Button(onClick = onOk, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.text_ok))
            }
        }
    }
}

/** The redeem success dialogs. */
object RedeemDialogs {
    /** Cash redeemed: the amount and the PayPal account it goes to. */
    @Composable
    fun CashRedeemedSuccessDialog(cashText: String, accountAddress: String, onDismiss: () -> Unit) =
        MessageDialog(stringResource(R.string.text_congratulations), cashText, onDismiss, accountAddress)

    /** Coupon redeemed. */
    @Composable
    fun CouponRedeemedSuccessDialog(onDismiss: () -> Unit) = MessageDialog(
        stringResource(R.string.coupon_redeemed_successfully_title),
        stringResource(R.string.coupon_redeemed_successfully_tips),
        onDismiss,
    )
}
