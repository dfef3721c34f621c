/*
 * Adapts a two-argument call from the composer into one Widgets.entryRow call: the composer
 * arrives as the first argument, and every other argument, including the two change masks and the
 * default mask, comes from values captured at construction.
 */
package app.coins.ui

import actions.BinaryAction
import actions.Callback
import fields.InputOptions
import graphics.IconPainter
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import widgets.Widgets

class ActionRowLambda(
    val leadingSlot: Callback,
    val trailingSlot: Callback,
    val bodySlot: Callback,
    val label: String,
    val badgeCount: Int?,
    val iconResource: IconPainter,
    val iconContentDescription: String,
    val options: InputOptions,
    val supportingText: String,
    val enabled: Boolean,
    val trailingContent: BinaryAction,
    val changedBits: Int,
    val changedBits1: Int,
    val defaultBits: Int,
) : Lambda<Any?>(2), BinaryAction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        Widgets.entryRow(
            leadingSlot, trailingSlot, bodySlot, label, badgeCount, iconResource, iconContentDescription, options,
            supportingText, enabled, trailingContent, composer, KTypeNullability.updateChangedFlags(changedBits or 1),
            KTypeNullability.updateChangedFlags(changedBits1), defaultBits
        )
        return Unit
    }
}
