/*
 * Colours of the coins card. Each background gradient is given as a pair of stops, and the button
 * follows the accent colour.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The coins card's button and amount colour: the app's accent. */
val UI_COLOR_BUTTON = AccentColor

/** The grey-blue gradient behind the coins card when no currency is shown. */
val UI_COLOR_DEFAULT_VALUE = Color(0xFFE6E8F0)
/**
 * The second stop of the grey-blue pair above.
 */
val UI_COLOR_DEFAULT_VALUE_2 = Color(0xFFF3F4F8)

/** The light-orange gradient behind the coins card when the currency is shown. */
val UI_COLOR_WITHDRAW_ITEM = Color(0xFFFFDAC8)
val UI_COLOR_WITHDRAW_ITEM_DARK = Color(0xFFFF9A62)
