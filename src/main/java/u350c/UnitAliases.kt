/*
 * Works on IntSize and IntOffset values packed into a Long, with the first coordinate in the high
 * 32 bits and the second in the low 32. Reading the second coordinate only truncates to Int.
 * Equality compares the raw Longs. toString unpacks both halves first: a Long with 10 in the high
 * half and 20 in the low half is rebuilt as IntSize(10, 20) before it is printed.
 */
package u350c

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias u4ab = androidx.compose.ui.unit.LayoutDirection

/** R8 holder of IntSize's packed-value members. */
@Suppress("FunctionName", "NonAsciiCharacters", "ClassName")
object ua0a {
    /** IntSize.height of a packed IntSize. */
    fun ཙ(packed: Long): Int = packed.toInt()

    /** IntSize.equals of two packed IntSizes. */
    fun 㬌(a: Long, b: Long): Boolean = a == b

    /** IntSize.toString of a packed IntSize. */
    fun 㹒(packed: Long): String = IntSize((packed shr 32).toInt(), packed.toInt()).toString()
}

/** R8 holder of IntOffset's packed-value members. */
@Suppress("FunctionName", "NonAsciiCharacters", "ClassName")
object u3049 {
    /** IntOffset.y of a packed IntOffset. */
    fun ཙ(packed: Long): Int = packed.toInt()

    /** IntOffset.equals of two packed IntOffsets. */
    fun 㬌(a: Long, b: Long): Boolean = a == b

    /** IntOffset.toString of a packed IntOffset. */
    fun 㹒(packed: Long): String = IntOffset((packed shr 32).toInt(), packed.toInt()).toString()
}
