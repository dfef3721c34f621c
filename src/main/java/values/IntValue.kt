package values

import androidx.compose.ui.unit.Dp

/** A Dp of [value] (material LocalAbsoluteElevation's default is IntValue(0)). */
fun IntValue(value: Int): Dp = Dp(value.toFloat())
