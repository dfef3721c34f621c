package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's blue (as on the steps card). */
val PrimaryColor = Color(0xFF4C6FFF)

/** The accent behind tinted buttons (LabelText kind 0 draws it at 12 % alpha). */
val AccentColor = Color(0xFF4C6FFF)

/** Dark body text. */
val TextColor = Color(0xFF1B1B1F)
