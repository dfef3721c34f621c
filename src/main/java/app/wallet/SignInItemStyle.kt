/*
 * Holds the painters, colors, alpha and texts for one sign-in day; CoinRowContent uses
 * signInStateIcon and falls back to signInStateText.
 */
package app.wallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class SignInItemStyleData(
    val coinIcon: Painter,
    val signInStateIcon: Painter?,
    val signInStateText: String?,
    val alpha: Float,
    val dayOfWeekTextColor: Color,
    val awardTextColor: Color,
    val awardStateColor: Color,
    val awardStateBgColor: Color,
    val awardText: String,
)
