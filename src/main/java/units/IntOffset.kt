package units

import androidx.compose.ui.unit.IntOffset as ComposeIntOffset

/** Static holder of IntOffset functions. */
object IntOffset {

    /** IntOffset.y of a packed offset (y in the low 32 bits). */
    @JvmStatic
    fun y(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    /** IntOffset.y. */
    @JvmStatic
    fun y(offset: ComposeIntOffset): Int = offset.y
}
