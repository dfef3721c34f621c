package app.common

import java.math.BigDecimal
import java.math.RoundingMode

/** This value with [digits] decimals, rounded by [mode] (0.256 to 2 digits DOWN is 0.25). */
fun Float.round(digits: Int, mode: RoundingMode): Double = BigDecimal(toString()).setScale(digits, mode).toDouble()
