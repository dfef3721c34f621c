/*
 * Renders one cash prize as a full-width, centered column: a white label that joins the unit and
 * the prize amount, above a 56 dp image chosen by the item's index.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R

@Composable
fun CashItem(
    index: Int,
    unit: String,
    amountFirst: Boolean,
    cash: RedeemedPrize.Cash,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // When amountFirst is true the unit comes before the amount, so unit "$" and amount 5 give
        // "$ 5"; when it is false the same values give "5 $".
        Text(
            text = if (amountFirst) "$unit ${cash.amount}" else "${cash.amount} $unit",
            color = Color.White,
            fontSize = 18.sp
        )

        // Only indexes 1 to 4 have their own image; any other value, such as 0 or 5, falls back to
        // img_cash_1.
        Image(
            painter = when (index) {
                1 -> painterResource(R.drawable.img_cash_1)
                2 -> painterResource(R.drawable.img_cash_2)
                3 -> painterResource(R.drawable.img_cash_3)
                4 -> painterResource(R.drawable.img_cash_4)
                else -> painterResource(R.drawable.img_cash_1)
            },
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
    }
}
