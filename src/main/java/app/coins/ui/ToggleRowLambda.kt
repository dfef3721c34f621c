/*
 * Stores a click callback, a caption, a modifier and a weight so CoroutineHelper.ToggleRow can run
 * later with a composer. invoke casts its first argument to Composer and forwards the rest.
 */
package app.coins.ui

import app.proxy.CoroutineHelper
import functions.BinaryAction
import functions.Callback
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import ui.Modifier

/**
 * Composable lambda that calls [CoroutineHelper.ToggleRow] with the captured arguments.
 */
class ToggleRowLambda(
    val onClick: Callback,
    val caption: String,
    val modifier: Modifier,
    val weight: Float,
    val changedBits: Int,
    val defaultBits: Int,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // The lowest bit of changedBits is set before updateChangedFlags, so 2 becomes 3, while
        // defaultBits passes unchanged.
        CoroutineHelper.ToggleRow(
            onClick,
            caption,
            modifier,
            weight,
            composer,
            KTypeNullability.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
        return Unit
    }
}
