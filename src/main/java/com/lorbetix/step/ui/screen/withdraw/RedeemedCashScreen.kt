/*
 * Builds the cash redeem screen: a top bar with a back arrow, the prize amount, an account field
 * and a redeem button. The field's text lives in local remembered state. On a tap, the view
 * model's redeemCashTo decides whether coins are taken, and only its true result leads to the
 * dialog callback. The screen itself never changes the balance and never navigates after a redeem.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import org.koin.androidx.compose.koinViewModel

/**
 * Redeem a cash prize to a PayPal account. "Redeem now" with a non-blank account and enough coins
 * deducts the price and calls [dialog] with the amount text and the account; otherwise nothing
 * is redeemed.
 */
@Composable
fun RedeemedCashScreen(coinPrice: Int, amount: Int, dialog: (String, String) -> Unit, onNavigateToWithdrawal: () -> Unit) {
    val viewModel: WithdrawViewModel = koinViewModel()
    // Held with remember, so the typed account survives recomposition but not the screen leaving
    // composition.
    var account by remember { mutableStateOf(TextFieldValue("")) }
    // Built on each composition from the currency string and the amount, e.g. amount 10 gives the
    // currency text, a space, then 10. The same text is shown and passed to the dialog.
    val cashText = "${stringResource(R.string.text_currency_cny)} $amount"
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(Modifier.fillMaxWidth()) {
                // Pushes the back row down by the status bar's height so it is not drawn under the
                // status bar.
                VerticalSpacer(statusBarHeightDp(LocalContext.current))
                Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onNavigateToWithdrawal) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(stringResource(R.string.text_withdraw), fontSize = 20.sp)
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(cashText, fontSize = 24.sp)
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = account,
                onValueChange = { account = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.redeemed_cash_text_enter_your_paypal_balance_here), fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(5.dp),
            )
            Spacer(Modifier.height(30.dp))
            Button(
                onClick = {
                    if (viewModel.redeemCashTo(RedeemedPrize.Cash(coinPrice, amount), account.text)) {
                        dialog(cashText, account.text.trim())
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.title_redeem_now))
            }
        }
    }
}
