package ue9c

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** R8 holder of a Material icon. */
object u5dd {
    /** Icons.Filled.DateRange: the Reports tab's icon. */
    fun ߒ(): ImageVector = Icons.Filled.DateRange

    /** IntSize.toSize(), packed: a packed IntSize to a packed Size. */
    fun ဣ(packed: Long): Long {
        val w = (packed shr 32).toInt().toFloat()
        val h = packed.toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    /** IntSize(width, height), packed. */
    fun ᆒ(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a coroutine was resumed with. */
    @JvmStatic
    fun ₚ(result: Any?) = ResultChecks.throwOnFailure(result)
}
