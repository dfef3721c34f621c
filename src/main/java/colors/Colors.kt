package colors

import androidx.compose.ui.graphics.Color

/** Static holder of the reward card's colours. */
object Colors {
    /** The corner button's background, black (drawn at 80% alpha). */
    val buttonBackground: Color = Color.Black

    /** The badge title's text colour, white over the title banner. */
    val titleColor: Color = Color.White

    /** color.copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
