package app.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Static holder of Compose resource and unit functions. */
object Units {

    /** value.sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Float): TextUnit = value.sp
}
