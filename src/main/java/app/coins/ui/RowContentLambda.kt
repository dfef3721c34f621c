/*
 * Wraps a settings row as a two-argument composer callback: the captured label, icon, units, click
 * action, modifier and masks are forwarded, and switchIndex alone picks primaryRow or
 * secondaryRow.
 */
package app.coins.ui

import actions.BinaryAction
import actions.Callback
import graphics.IconPainter
import kotlin.jvm.internal.Lambda
import recompose.KTypeNullability
import runtime.Composer
import settings.SettingRows
import uikit.Modifier

class RowContentLambda : Lambda<Any?>, BinaryAction {
    val switchIndex: Int
    val label: String
    val imageVector: IconPainter
    val units: String
    val onClick: Callback
    val modifier: Modifier
    val changedBits: Int
    val defaultBits: Int

    /**
     * Sets switchIndex 0, so render draws the primary row.
     */
    constructor(
        label: String,
        imageVector: IconPainter,
        units: String,
        onClick: Callback,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
    ) : super(2) {
        switchIndex = 0
        this.label = label
        this.imageVector = imageVector
        this.units = units
        this.onClick = onClick
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Takes units after modifier rather than third and sets switchIndex 1; the stored fields are
     * identical, so only the chosen row differs.
     */
    constructor(
        label: String,
        imageVector: IconPainter,
        onClick: Callback,
        modifier: Modifier,
        units: String,
        changedBits: Int,
        defaultBits: Int,
    ) : super(2) {
        switchIndex = 1
        this.label = label
        this.imageVector = imageVector
        this.onClick = onClick
        this.modifier = modifier
        this.units = units
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Both branches call render with the cast composer and mask; a second argument that is not a
     * Number fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * The changed argument is not used: each row gets the captured changedBits with bit 0 set, so
     * 6 becomes 7, plus defaultBits unchanged; any switchIndex other than 0 gives the secondary
     * row.
     */
    fun render(composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                SettingRows.primaryRow(
                    KTypeNullability.updateChangedFlags(changedBits or 1), defaultBits, composer, modifier,
                    imageVector, label, units, onClick
                )
                return
            }
            else -> {
                SettingRows.secondaryRow(
                    KTypeNullability.updateChangedFlags(changedBits or 1), defaultBits, composer, modifier,
                    imageVector, label, units, onClick
                )
                return
            }
        }
    }
}
