/*
 * Draws one day cell of the sign-in row as a centered column: short weekday name, coin icon, award
 * text, then a small square that holds the coin row content. Every color, icon and text comes from
 * the SignInItemStyle. The mode only picks the square's fill and is passed on to the coin row
 * content.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.shortDayName
import java.time.DayOfWeek

@Composable
private fun DayItemContent(
    modifier: Modifier,
    state: SignInItemStyle,
    dayOfWeek: DayOfWeek,
    mode: Int
) {

    // Shadowing the parameter applies the style's alpha to the whole column, so a dimmed day fades
    // every child together.
    val modifier = modifier.alpha(state.alpha)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = dayOfWeek.shortDayName,
            color = state.dayOfWeekTextColor,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(5.dp))

        Image(
            modifier = Modifier
                .size(26.dp),
            painter = state.coinIcon,
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = state.awardText,
            color = state.awardTextColor,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(5.dp))

        // Mode 0 uses a faded award color as background, other modes the state background color
        Surface(
            modifier = Modifier
                .size(24.dp),
            color = if (mode == 0) state.awardTextColor.copy(alpha = 0.3f) else state.awardStateBgColor,
        ) {
            // CoinRowContent(mode, state) returns a function that is called at once with the
            // current composer and 0, so its content draws inside this Surface.
            CoinRowContent(mode, state)(currentComposer, 0)
        }
    }
}
