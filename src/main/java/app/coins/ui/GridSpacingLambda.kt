/*
 * Holds two range values, a row count, a column count and a modifier. On invoke it passes them
 * with the composer to app.jvm.u4ab.ỏ, so the call can be replayed later.
 */
package app.coins.ui

import functions.BinaryAction
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import ui.Modifier
import values.RangeValue

/**
 * Composable lambda that passes the captured arguments on to the shared composable.
 */
class GridSpacingLambda(
    val startValue: RangeValue,
    val endValue: RangeValue,
    val rows: Int,
    val columns: Int,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // changedBits is made odd before updateChangedFlags, and defaultBits is forwarded as is.
        app.jvm.u4ab.ỏ(
            startValue,
            endValue,
            rows,
            columns,
            modifier,
            composer,
            KTypeNullability.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
        return Unit
    }
}
