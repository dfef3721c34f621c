/*
 * Defines the app palette as ARGB Color constants. The grouped objects reuse these constants, so
 * changing the accent changes every use in one place.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// The app's colours (the release build keeps them as constants of its theme file).

val PrimaryTextColor = Color(0xFF2D3142)
val SecondaryTextColor = Color(0xFF4F5565)
val ScreenBackgroundColor = Color(0xFFF6F6F9)
val CardBackgroundColor = Color.White
val AccentColor = Color(0xFFF75927)

/** Colours of the weight ruler. */
object AppColors {
    val progressTrack = Color(0xFFFFDAC8)
    val progressStart = Color(0xFFFF9A62)
    // Shares the accent colour, so the ruler's gradient ends on it.
    val progressEnd = AccentColor
}

/** Colours of the unit options of the measure-unit dialog. */
object UnitColors {
    val selected = AccentColor
    val unselected = Color(0xFFBFC1C8)
    val content = PrimaryTextColor
}
