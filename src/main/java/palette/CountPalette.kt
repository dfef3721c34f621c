package palette

import androidx.compose.ui.graphics.Color

/** Colours of the coin count. */
object Palette {
    /** The coin count's text: white, on the coloured chip. */
    val countColor = Color.White
}
