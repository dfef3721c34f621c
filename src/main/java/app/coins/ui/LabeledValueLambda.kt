/*
 * Holds one of two row-rendering variants, chosen by constructor, and draws it when invoked with a
 * composer and a change mask. Variant 0 remembers a click wrapper, then builds a row layout node
 * holding an optional icon followed by an 8f spacer, and text with emphasisWeight. Variant 1 hands
 * its captured state, modifier, value and two slots to a single helper. The four untyped fields
 * are cast back to the types each constructor stored, so a field only makes sense together with
 * switchIndex.
 */
package app.coins.ui

import actions.BinaryAction
import actions.Callback
import actions.SlotAction
import callbacks.CallbackLambda
import fonts.FontWeights
import graphics.IconPainter
import grouping.LayoutGroups
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import material.Texts
import node.NodeSetters
import paint.ClipShape
import paint.Palette
import recompose.SharedState
import rows.Arrangements
import rows.RowPolicies
import rows.RowScopeImpl
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.UpdaterScope
import shared.Defaults
import uikit.Modifier
import uikit.ModifierCompanion

class LabeledValueLambda : Lambda<Any?>, BinaryAction {
    /**
     * 0 for the click, icon and text variant, 1 for the shared-state variant; render casts the
     * generic fields according to this value.
     */
    val switchIndex: Int
    val source: Any?
    val styling: Any?
    val leading: Any?
    val trailing: Any?
    val sizeValue: Long

    constructor(onClick: Callback, shape: ClipShape, icon: IconPainter, text: String, fontSize: Long) : super(2) {
        switchIndex = 0
        source = onClick
        styling = shape
        leading = icon
        trailing = text
        sizeValue = fontSize
    }

    constructor(state: SharedState, modifier: Modifier, value: Long, firstSlot: SlotAction, secondSlot: SlotAction) : super(2) {
        switchIndex = 1
        source = state
        styling = modifier
        sizeValue = value
        leading = firstSlot
        trailing = secondSlot
    }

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

    fun render(composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                // Bits 0, 1 and 3 of the mask decide skipping: for 2 or 6 the masked result is 2
                // and the group is skipped when the composer allows it, while 3 gives 3 and the
                // row is always drawn.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val companion = ModifierCompanion.INSTANCE
                val impl = composer as ComposerImpl
                impl.startGroup(-404886256)
                val action = source as Callback
                val actionChanged = impl.changed(action)
                var remembered = impl.rememberedValue()
                // Re-wrap the click action only when it changed or nothing was remembered yet.
                if (actionChanged || remembered === Defaults.EMPTY) {
                    // The wrapper calls whatever action was captured, and because it is stored,
                    // later passes with the same action reuse it instead of building a new one.
                    remembered = { action() }
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Callback
                impl.endGroup(false)
                val rowModifier = androidx.compose.foundation.u113c.㹒(
                    app.jvm.ua0a.ᜀ(companion, onClick),
                    styling as ClipShape
                )
                val verticalAlignment = Defaults.rowAlignment
                val arrangement = Arrangements.rowArrangement
                val icon = leading as IconPainter?
                val text = trailing as String
                val fontSize = sizeValue
                impl.startGroup(693286680)
                val policy = RowPolicies.rowPolicy(arrangement, verticalAlignment, impl)
                impl.startGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(rowModifier)
                // A composer whose applier is not an Applier stops here: invalidApplier runs and a
                // NullPointerException is thrown.
                if (impl.applier !is Applier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // While inserting, a new node comes from the factory; otherwise the node already
                // at this position is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, policy, NodeSetters.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is only written on insert or when it differs from the remembered
                // value, so an unchanged recomposition does not rewrite it.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutGroups.startContentWithUpdater(0, materializer, UpdaterScope(impl), impl, 2058660585)
                val rowScope = RowScopeImpl.INSTANCE
                impl.startGroup(-63431829)
                // With a null icon neither the image nor the spacer is emitted, but the
                // surrounding group still opens and closes, so the group sequence stays the same
                // either way.
                if (icon != null) {
                    androidx.compose.foundation.u113c.ཙ(
                        icon, null,
                        androidx.compose.foundation.layout.u1b46.ἅ(companion, 26f), null, null, 0.0f, null, impl, 440,
                        120
                    )
                    ComposeHelpers.rowSpacer(rowScope, 8f, impl, 54)
                }
                impl.endGroup(false)
                Texts.text(
                    text, androidx.compose.foundation.layout.u113c.ᇧ(companion, 0.0f, 8f, 1), Palette.textColor, fontSize,
                    null, FontWeights.emphasisWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 197040, 0,
                    131024
                )
                LayoutGroups.endContent(impl, false, true, false, false)
                return
            }
            else -> {
                // Variant 1 uses the same skip test as variant 0, then passes state as both the
                // first and the second argument.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = source as SharedState
                app.jvm.ua0a.㓍(
                    state, state, styling as Modifier, sizeValue, leading as SlotAction, trailing as SlotAction, composer,
                    72, 0
                )
                return
            }
        }
    }
}
