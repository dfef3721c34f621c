package theme

import androidx.compose.ui.graphics.Color

/** Border and disabled-text colour of the redeem screens' text fields. */
val FieldBorderColor = Color(0xFFD3D6DE)
