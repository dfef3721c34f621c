/*
 * Scales by 10^decimals in Double, rounds to a Long, then divides back down to a Float.
 */
package app.math

import kotlin.math.pow
import kotlin.math.roundToLong

/** This value rounded half up to [decimals] decimals: 1.23456f.roundTo(3) == 1.235f. */
fun Float.roundTo(decimals: Int): Float {
    val factor = 10.0.pow(decimals)
    return ((this * factor).roundToLong() / factor).toFloat()
}
