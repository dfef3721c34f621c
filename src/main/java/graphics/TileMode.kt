package graphics

import androidx.compose.ui.graphics.TileMode as ComposeTileMode

/** Static holder of tile modes. */
object TileMode {

    /** TileMode.Clamp. */
    val CLAMP: ComposeTileMode = ComposeTileMode.Clamp
}
