package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's blue (as on the steps card). */
val PrimaryColor = Color(0xFF4C6FFF)

/** The app theme's accent (LabelText kind 0 draws it at 12 % alpha). */
val AccentColor = app.theme.AccentColor

/** The app theme's body text. */
val TextColor = app.theme.PrimaryTextColor
