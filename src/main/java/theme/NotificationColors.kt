package theme

import androidx.compose.ui.graphics.Color

/** The white of the step notification's texts in dark mode. */
val appPrimaryWhite: Color = Color.White
