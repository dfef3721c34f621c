package unit

import androidx.compose.ui.unit.IntOffset

/** Static holder of IntOffset functions. */
object IntOffsets {

    /** IntOffset.y of a packed offset (y in the low 32 bits). */
    @JvmStatic
    fun y(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    /** IntOffset.y. */
    @JvmStatic
    fun y(offset: IntOffset): Int = offset.y
}
