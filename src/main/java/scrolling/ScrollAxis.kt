package scrolling

import androidx.compose.foundation.gestures.Orientation

/** Static holder of scroll orientations. */
object ScrollAxis {

    /** Orientation.Horizontal. */
    @JvmField
    val Horizontal: Orientation = Orientation.Horizontal
}
