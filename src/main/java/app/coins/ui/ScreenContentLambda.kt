/*
 * Draws a stat tile from a captured icon, title, subtitle and modifier when called with a
 * composer; switchIndex 0 uses StepStat and any other value uses Widgets.statTile.
 */
package app.coins.ui

import actions.BinaryAction
import graphics.IconPainter
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import uikit.Modifier
import widgets.Widgets

class ScreenContentLambda(
    val dataSource: IconPainter,
    val title: String,
    val subtitle: String,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int,
    val switchIndex: Int,
) : Lambda<Any?>(2), BinaryAction {
    /**
     * Casts the arguments and returns Unit for every switchIndex.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * The mask i is ignored; both targets receive the captured changedBits with bit 0 set, for
     * example 2 becomes 3, and defaultBits as captured.
     */
    fun renderContent(composer: Composer, i: Int) {
        when (switchIndex) {
            0 -> {
                StepStat(dataSource, title, subtitle, modifier, composer, KTypeNullability.updateChangedFlags(changedBits or 1), defaultBits)
            }
            else -> {
                Widgets.statTile(dataSource, title, subtitle, modifier, composer, KTypeNullability.updateChangedFlags(changedBits or 1), defaultBits)
            }
        }
    }
}
