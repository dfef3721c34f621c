/*
 * Converts lengths between centimetres and feet-and-inches, at 2.54 cm to the inch.
 */
package conversion

import kotlin.math.roundToInt

private const val CM_PER_INCH = 2.54f

/** Centimetres to whole feet and the remaining inches, rounded to the nearest inch. */
fun Float.toFeetAndInches(): Pair<Int, Int> {
    // The length is rounded once, to whole inches, before it is split: 170 / 2.54 = 66.93, which
    // rounds to 67 and gives 5 ft 7 in.
    val inches = (this / CM_PER_INCH).roundToInt()
    return inches / 12 to inches % 12
}

/** Feet and inches to centimetres. */
fun pairFI2cm(feetAndInches: Pair<Int, Int>): Float =
    (feetAndInches.first * 12 + feetAndInches.second) * CM_PER_INCH
