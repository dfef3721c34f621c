package units

import androidx.compose.ui.unit.IntSize

/** Static holder of IntSize functions. */
object PackedSize {

    /** IntSize.height of a packed size (height in the low 32 bits). */
    @JvmStatic
    fun height(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    /** IntSize.height. */
    @JvmStatic
    fun height(size: IntSize): Int = size.height
}
