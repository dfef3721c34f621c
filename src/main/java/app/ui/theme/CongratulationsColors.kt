package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The title on the congratulations badge. */
val CongratulationsTextColor = Color(0xFFFFFFFF)
