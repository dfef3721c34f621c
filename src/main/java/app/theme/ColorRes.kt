package app.theme

import androidx.compose.ui.graphics.Color

/** Colours used outside Compose. */
object ColorRes {
    /** The polling notification's title and content in dark mode. */
    val notificationTextDark: Color = Color.White
}
