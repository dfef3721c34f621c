package graphics

import androidx.compose.ui.graphics.Color

/** Static holder of colors. */
object ColorValues {

    /** Color.Black. */
    val black: Color = Color.Black
}
