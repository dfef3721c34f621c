/*
 * Captures the arguments of a coins dialog so the dialog call can run later with a composer. Each
 * invoke casts its first argument to Composer and forwards every captured field to
 * CoinsUi.CoinsDialog.
 */
package app.coins.ui

import ads.AdUnit
import coins.CoinsUi
import functions.BinaryAction
import functions.Callback
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import screen.ScreenState
import ui.window.WindowFlags

/**
 * Composable lambda that calls [CoinsUi.CoinsDialog] with the captured arguments.
 */
class CoinsDialogLambda(
    val onFirst: Callback,
    val onSecond: Callback,
    val onThird: Callback,
    val title: String,
    val state: ScreenState,
    val style: AdUnit,
    val subtitle: String,
    val enabled: Boolean,
    val weight: Float,
    val colors: WindowFlags,
    val content: BinaryAction,
    val changedBits: Int,
    val defaultBits: Int,
    val extraBits: Int,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // changedBits gets its lowest bit set before updateChangedFlags, so 0 becomes 1.
        // defaultBits goes through updateChangedFlags unchanged, and extraBits is passed raw.
        CoinsUi.CoinsDialog(
            onFirst,
            onSecond,
            onThird,
            title,
            state,
            style,
            subtitle,
            enabled,
            weight,
            colors,
            content,
            composer,
            KTypeNullability.updateChangedFlags(changedBits or 1),
            KTypeNullability.updateChangedFlags(defaultBits),
            extraBits,
        )
        return Unit
    }
}
