package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's theme shapes. */
object Themes {
    /** The padded card's shape. */
    @JvmField
    val cardShape = RoundedCornerShape(12.dp)
}
