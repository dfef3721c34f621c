package app.compose.unit

import androidx.compose.ui.unit.Dp as ComposeDp

/** Static holder of Dp functions over raw Float values. */
object Dp {

    /** Dp equality (Dp.equals-impl0) of two raw values. */
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = ComposeDp(a) == ComposeDp(b)

    /** Dp.toString() of a raw value, e.g. "4.0.dp". */
    @JvmStatic
    fun format(value: Float): String = ComposeDp(value).toString()
}
