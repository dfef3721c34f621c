package paint

import androidx.compose.ui.graphics.Color

/** The fill behind a labelled row (Compose's Brush; a Color fills as well). */
typealias ClipShape = androidx.compose.ui.graphics.Brush

/** Colours of the labelled rows. */
object Palette {
    /** The row text: the theme's body text colour. */
    val textColor: Color = app.theme.PrimaryTextColor
}
