/*
 * Draws a tappable coin balance card that either converts the coin count into a currency amount or
 * invites the user to watch a video ad for more coins. One flag, showCurrency, picks the
 * background, the text shown, and which of the two callbacks the card and its trailing button
 * fire. The currency amount comes from the exchange unit's coins-per-unit rate and unit size, with
 * fewer decimals shown for larger unit sizes.
 */
package app.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ColoredButton
import app.common.round
import app.res.getString
import app.theme.UI_COLOR_BUTTON
import app.theme.UI_COLOR_DEFAULT_VALUE
import app.theme.UI_COLOR_DEFAULT_VALUE_2
import app.theme.UI_COLOR_WITHDRAW_ITEM
import app.theme.UI_COLOR_WITHDRAW_ITEM_DARK
import app.ui.HorizontalSpacer
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import java.math.RoundingMode

/**
 * exchangeUnit may be null; in currency mode the amount then stays empty and only the coin count,
 * the coins label and the separator appear.
 */
@Composable
fun CoinsExchangeContent(showCurrency: Boolean, discount:Int?, exchangeUnit: CoinsExchangeUnit?, onNavigationIconClick: () -> Unit, onWatchVideoAdClick:()->Unit, coins:Int=0){
    // An end offset of infinity makes the gradient run from the top-left to the bottom-right
    // corner of whatever size the surface is given.
    val backgroundColor = Brush.linearGradient(
        colors = if (showCurrency) listOf(UI_COLOR_DEFAULT_VALUE, UI_COLOR_DEFAULT_VALUE_2) else listOf(Color(0xFF8D8D8D), Color(0xFF767676)),
        start = Offset(0f, 0f), // Top-Left
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), // Bottom-Right
        tileMode = TileMode.Repeat
    )
    val coinsBackgroundGradientBrush = Brush.horizontalGradient(
        colors = listOf(
            UI_COLOR_WITHDRAW_ITEM,
            UI_COLOR_WITHDRAW_ITEM_DARK,
        )
    )
    // In currency mode the horizontal withdraw-item gradient is used; otherwise the grey diagonal
    // gradient marks the ad-reward state.
    Surface(modifier = Modifier
        .background(if (showCurrency) coinsBackgroundGradientBrush else backgroundColor, RoundedCornerShape(percent = 25))
        .clickable {
            // The whole card fires the same callback as its button: withdrawals navigation in
            // currency mode, the video ad otherwise.
            if (showCurrency) {
                onNavigationIconClick()
            }else{
                onWatchVideoAdClick()
            }
        }, color = Color.Transparent) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically){
            Image(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier.size(size = 26.dp),
            )
            HorizontalSpacer(2)
            Text(
                text =
                buildAnnotatedString {
                    withStyle(SpanStyle(color = UI_COLOR_BUTTON, fontSize = 20.sp)) {
                        append(coins.toString())
                    }
                    if (showCurrency) {
                        withStyle(SpanStyle(fontSize = 12.sp)) {
                            append(" ${getString(R.string.text_coins)} = ")
                        }
                        // Comparing with true also covers a null exchangeUnit, so the prefix is
                        // skipped rather than failing.
                        if (exchangeUnit?.currency_text_placement_is_start==true){
                            withStyle(SpanStyle(fontSize = 18.sp)) {
                                append(exchangeUnit.currency_text)
                            }
                            withStyle(SpanStyle(fontSize = 8.sp)) {
                                append(" ")
                            }
                        }
                        withStyle(SpanStyle(color = UI_COLOR_BUTTON, fontSize = 20.sp)){
                            // A missing unit or rate becomes 0, which yields an empty amount
                            // instead of dividing by zero.
                            val a=exchangeUnit?.one_unit_exchange_coins?.toFloat() ?: 0.0f
                            val textCurrency: String = if (a==0.0f){
                                ""
                            }else{
                                val currencyUnitSize= exchangeUnit?.currency_unit_size?:1
                                // the more digits the unit size has, the fewer decimals are shown
                                val decimalDigits = when(currencyUnitSize.toString().length){
                                    1 -> 2
                                    2 -> 1
                                    else -> 0
                                }
                                // coins is an Int and a is a Float, so the division is floating
                                // point. For 2500 coins at 1000 coins per unit with unit size 100,
                                // the size has three digits, so decimals are 0 and 2500/1000*100
                                // gives 250. With unit size 1 and 500 coins, two decimals are
                                // allowed and the value is 0.5.
                                val newString = (coins/a*currencyUnitSize).round(decimalDigits, RoundingMode.DOWN)
                                // With zero decimals only the whole number is shown, with no
                                // fractional part.
                                if (decimalDigits==0) newString.toInt().toString() else newString.toString()
                            }
                            append(textCurrency)
                        }
                        // This is the opposite placement, so the currency text follows the amount;
                        // a null unit shows no currency text at all.
                        if (exchangeUnit!=null && !exchangeUnit.currency_text_placement_is_start){
                            withStyle(SpanStyle(fontSize = 12.sp)) {
                                append(" ${exchangeUnit.currency_text}")
                            }
                        }
                    }else{
                        // Ad mode shows only the plain coins label after the count.
                        withStyle(SpanStyle(fontSize = 16.sp)) {
                            append(" ${getString(R.string.text_coins)}")
                        }
                    }
                },
                maxLines = 2
            )
            // The weighted spacer pushes the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            if (showCurrency){
                ColoredButton(
                    onClick = onNavigationIconClick,
                    shape = CircleShape,
                    containerColor = UI_COLOR_BUTTON
                ) {
                    // Single line, no soft wrap and visible overflow keep the label from wrapping
                    // or being cut off inside the round button.
                    Text(text = getString(R.string.text_withdrawals), fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false, overflow = TextOverflow.Visible)
                }
            }else{
                ColoredButton(
                    onClick = onWatchVideoAdClick,
                    shape = CircleShape,
                    containerColor = UI_COLOR_BUTTON
                ) {
                    Icon(
                        drawableId = R.drawable.ic_video,
                        modifier = Modifier.size(size = 12.dp),
                        tint = Color.White
                    )
                    Text(text = " +20 ", fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false, overflow = TextOverflow.Visible)
                    Icon(
                        drawableId = R.drawable.ic_coin,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
    }
}
