/*
 * Throws IndexOutOfBoundsException when toIndex exceeds size; a toIndex equal to size passes.
 */
package app.collections

/** kotlin.collections copyOfRangeToIndexCheck: fails when [toIndex] is past [size]. */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
