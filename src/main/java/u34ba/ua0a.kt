package u34ba

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/** A pointer-tracking node (R8 name): the pointer it follows and where that pointer is. */
class ua0a {
    /** The id of the tracked pointer, null when none is down. */
    var 㖋: PointerId? = null

    /** The tracked pointer's position. */
    var ཙ: Offset? = null
}
