/*
 * Captures the arguments of an action button so the button call can run later with a composer.
 * Each invoke casts its first argument to Composer and forwards every captured field to
 * ComposeWidgets.ActionButton.
 */
package app.coins.ui

import functions.BinaryAction
import functions.UnaryAction
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import ui.Modifier
import widgets.ComposeWidgets

/**
 * Composable lambda that calls [ComposeWidgets.ActionButton] with the captured arguments.
 */
class ActionButtonLambda(
    val label: String,
    val iconResId: Int,
    val tintColor: Int,
    val onClick: UnaryAction,
    val onLongClick: UnaryAction,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // The lowest bit of changedBits is set before updateChangedFlags, so 4 becomes 5, while
        // defaultBits is passed through unchanged.
        ComposeWidgets.ActionButton(
            label,
            iconResId,
            tintColor,
            onClick,
            onLongClick,
            modifier,
            composer,
            KTypeNullability.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
        return Unit
    }
}
