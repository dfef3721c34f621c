/*
 * Renders one of three small pieces, chosen by switchIndex, when invoked as a two-argument
 * composer callback. Each variant first tests the change mask and may skip. Variant 0 then draws a
 * divider, while the other variants build a box layout node by hand, insert or reuse it, set its
 * measure policy, locals and key hash, and place a 17 sp text inside it. All three use the same
 * captured color.
 */
package app.coins.ui

import actions.BinaryAction
import grouping.LayoutGroups
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import material.Texts
import node.NodeSetters
import runtime.Applier
import runtime.Composer
import runtime.*
import shared.Defaults
import units.TextUnits

/**
 * Variant 0 draws a padded divider in [color]; variants 1 and 2 show the
 * "lbs / ft" and "kg / cm" unit labels inside a filling box.
 */
class WeightUnitLabelLambda(
    val color: androidx.compose.ui.graphics.Color,
    val switchIndex: Int,
) : Lambda<Any?>(2), BinaryAction {
    /**
     * Every branch does the same cast and call; a second argument that is not a Number throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun render(composer: Composer, changed: Int) {
        // Read before the switch for all variants, though only the box variants pass it to
        // boxPolicy.
        val boxAlignment = Defaults.boxAlignment
        // Passed as the flags argument of startContent in both box variants.
        val materializeFlags: Int? = 0
        when (switchIndex) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3; a mask of 2 or 6 yields 2 and allows a
                // skip, while 0 or 3 always draws.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // After its modifier, the divider receives 2f and the captured color.
                ComposeHelpers.divider(
                    androidx.compose.foundation.layout.u113c.ᇧ(androidx.compose.foundation.layout.u1b46.㬌, 20f, 0.0f, 2),
                    2f, color, composer, 54, 0
                )
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㹒
                val impl = composer as ComposerImpl
                val policy = LayoutGroups.boxPolicy(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(element)
                // If the applier is not an Applier, invalidApplier runs and a NullPointerException
                // ends rendering.
                if (impl.applier !is Applier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // Inserting creates a fresh node from the factory; recomposition reuses the
                // existing node at this slot.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, policy, NodeSetters.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // Writing the key hash only when inserting or when it differs from the remembered
                // value keeps unchanged recompositions from touching the node.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutGroups.startContent(impl, materializer, impl, materializeFlags, 2058660585)
                // The text takes the captured color and a size of 17 sp, with no modifier.
                Texts.text(
                    "lbs / ft", null, color, TextUnits.sp(17), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, impl, 3078, 0, 131058
                )
                LayoutGroups.endContent(impl, false, true, false, false)
                return
            }
            else -> {
                // Any switchIndex other than 0 and 1, not only 2, lands here and shows the kg / cm
                // label.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㹒
                val impl = composer as ComposerImpl
                // Same node setup as variant 1; only the text below differs.
                val policy = LayoutGroups.boxPolicy(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (impl.applier !is Applier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, policy, NodeSetters.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutGroups.startContent(impl, materializer, impl, materializeFlags, 2058660585)
                Texts.text(
                    "kg / cm", null, color, TextUnits.sp(17), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, impl, 3078, 0, 131058
                )
                LayoutGroups.endContent(impl, false, true, false, false)
                return
            }
        }
    }
}
