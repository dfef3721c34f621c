package util

import java.math.BigDecimal
import java.math.RoundingMode

/** This value rounded half-up to [digits] decimal places (BigDecimal.setScale). */
fun Float.scale(digits: Int): Float = BigDecimal(toString()).setScale(digits, RoundingMode.HALF_UP).toFloat()
