/*
 * Builds the "my coins" section as a full-width column. An alpha-driven header sits on top. Below
 * it is a title row that, when showUnit is set, adds an exchange-rate hint taken from the
 * remote-config unit. Last comes a rounded card whose body is drawn by CoinsExchangeCardContent.
 * The constructor values go to that card unchanged, so showUnit controls both the hint here and
 * the card's own content.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.exchange.CoinsExchangeCardContent
import app.function.ActionCallback
import app.theme.CardBackground
import app.ui.AlphaHeader
import app.ui.HorizontalSpace
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit

class CoinsExchangeContent(
    private val alpha: Float,
    private val showUnit: Boolean,
    private val exchangeUnit: CoinsExchangeUnit?,
    private val leadingContent: ActionCallback,
    private val trailingContent: ActionCallback,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = runtime.composeIn(composer) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The header receives the alpha value as given, before the title row is laid out.
            AlphaHeader(alpha)
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.title_my_coins), fontSize = 20.sp)
                HorizontalSpace(4.dp)
                if (showUnit) {
                    // The currency text goes before the amount only when a unit exists and asks
                    // for start placement. For example, currency_text "$" with size 1 yields "$1",
                    // while end placement yields "1 $".
                    val text = if (exchangeUnit != null && exchangeUnit.currency_text_placement_is_start) {
                        exchangeUnit.currency_text + exchangeUnit.currency_unit_size
                    } else {
                        "" + exchangeUnit?.currency_unit_size + " " + exchangeUnit?.currency_text
                    }
                    // one_unit_exchange_coins is the coin side of the rate; for example, 1000 with
                    // the hint "$1" reads "(1000 coins = $1)" once wrapped below.
                    val coins = exchangeUnit?.one_unit_exchange_coins
                    // The localized coins label is lowercased so it reads naturally in the middle
                    // of the sentence.
                    val suffix = "${coins} ${stringResource(R.string.text_coins).lowercase()} = $text"
                    // The hint is drawn in 12sp with a 3dp top offset beside the 20sp title.
                    Text(
                        "($suffix)",
                        modifier = Modifier.padding(top = 3.dp),
                        fontSize = 12.sp,
                    )
                }
            }
            // The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded
            // by 10% of the shorter side.
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 4.dp),
                shape = RoundedCornerShape(10),
                color = CardBackground,
            ) {
                // The card content is invoked inline with the current composer and changed 0,
                // passing this section's arguments plus a trailing 1 as-is.
                CoinsExchangeCardContent(showUnit, leadingContent, trailingContent, exchangeUnit, flags, 1)
                    .invoke(currentComposer, 0)
            }
        }
    }
}
