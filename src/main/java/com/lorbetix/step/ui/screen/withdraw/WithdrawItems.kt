/*
 * Draws the withdraw screen's pieces: the balance card, which turns coins into a currency amount
 * through the exchange unit, and clickable wrappers around cash and coupon cards. Each wrapper
 * puts the caller's modifier first and its own background or click handler after it, then hands
 * the card contents to another overload. Nothing here holds state; taps go straight to the
 * callbacks.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit

/** Background of the withdraw screen's balance card. */
val WithdrawCardBackground = Color(0xFF4A5BD9)

/** Height of the status bar, in dp. */
fun statusBarHeightDp(context: Context): Dp = util.statusBarHeight(context)

/**
 * A fixed-height blank gap, used to step content below the status bar.
 */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

/** The balance card: coins held and, for cash prizes, what they are worth in the config's currency. */
@Composable
fun CoinsExchangeContent(showCurrency: Boolean, extra: Int?, exchangeUnit: CoinsExchangeUnit) {
    // A balance not yet loaded shows as 0.
    val coins = extra ?: 0
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_coin), contentDescription = null, modifier = Modifier.size(26.dp))
        Text(text = " $coins", color = Color.White, fontSize = 20.sp)
        if (showCurrency) {
            // Coins are divided by the unit's coin count before multiplying by its size, left to
            // right; e.g. 300 coins with a 100-coin unit of size 2 give 300 / 100 * 2 = 6.
            val amount = coins / exchangeUnit.one_unit_exchange_coins * exchangeUnit.currency_unit_size
            // The placement flag decides which side the currency text goes on, e.g. "$6" when it
            // is set and "6$" when not.
            val money = if (exchangeUnit.currency_text_placement_is_start) "${exchangeUnit.currency_text}$amount" else "$amount${exchangeUnit.currency_text}"
            Text(text = " ≈ $money", color = Color.White, fontSize = 16.sp)
        }
    }
}

/** A tappable cash prize. */
@Composable
fun CashItem(position: Int, currency: String, showCurrency: Boolean, cash: RedeemedPrize.Cash, onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier applies first, so its size and padding sit outside the rounded
    // background, and the clickable area matches the background's bounds.
    Box(modifier.background(WithdrawCardBackground, RoundedCornerShape(10.dp)).clickable(onClick = onClick)) {
        CashItem(position, currency, showCurrency, cash)
    }
}

/** A cash prize handing itself to [onClick]. */
@Composable
fun CashPrizeItem(index: Int, unit: String, amountFirst: Boolean, cash: RedeemedPrize.Cash, onClick: (RedeemedPrize.Cash) -> Unit, modifier: Modifier) =
    CashItem(index, unit, amountFirst, cash, CashPrizeClick(onClick, cash), modifier)

/** A tappable coupon. */
@Composable
fun CouponItem(currency: String, showCurrency: Boolean, coupon: RedeemedPrize.Coupon, onClick: () -> Unit, modifier: Modifier) =
    CouponDetails(currency, showCurrency, coupon, onClick, modifier)

/** A coupon card; a tap calls [onClick]. */
@Composable
fun CouponDetails(currency: String, showCurrency: Boolean, coupon: RedeemedPrize.Coupon, onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.clickable(onClick = onClick)) {
        // This is the one-argument CouponItem overload, not the wrapper above, so the call does
        // not loop back to CouponDetails.
        CouponItem(coupon)
    }
}
