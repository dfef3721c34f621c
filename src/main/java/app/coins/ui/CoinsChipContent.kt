/*
 * Produces the coins chip and related content as a two-argument composable function value that
 * holds a mode, an Int and a callback. invoke always goes to drawCoinsChip, which branches on
 * mode. Mode 0 composes a padded row of a label, an animated count and a coin icon. In that row
 * the stored Int is the animated target, and the callback keys a remembered CountTransitionSpec.
 * Modes 1 to 7 and every other value pass the callback to a function in another object, using the
 * stored Int with its lowest bit set, run through ChangedFlags.update, as the changed flags.
 */
package app.coins.ui

import animation.AnimatedContents
import blocks.Blocks
import com.lorbetix.step.R
import components.Components
import defaults.Defaults
import flags.ChangedFlags
import helpers.ComposeHelpers
import app.jvm.Intrinsics
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.RowPolicies
import layouts.RowScopeImpl
import material.Surfaces
import modifiers.EmptyModifier
import nodes.NodeOps
import panels.Panels
import resources.Painters
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import sections.Sections
import support.ComposeSupport
import transitions.CountTransitionSpec
import units.ComposeUtils
import widgets.Texts

class CoinsChipContent private constructor(
    @JvmField val mode: Int,
    @JvmField val changed: Int,
    @JvmField val callback: () -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Fixes mode at 0, so instances built this way always compose the coins row, with changed as
     * the displayed count.
     */
    constructor(changed: Int, callback: () -> Unit) : this(0, changed, callback)

    /**
     * Takes the same fields in a different argument order; here the caller chooses the mode.
     */
    constructor(callback: () -> Unit, changed: Int, mode: Int) : this(mode, changed, callback)

    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> drawCoinsChip(composer, flags)
            1 -> drawCoinsChip(composer, flags)
            2 -> drawCoinsChip(composer, flags)
            3 -> drawCoinsChip(composer, flags)
            4 -> drawCoinsChip(composer, flags)
            5 -> drawCoinsChip(composer, flags)
            6 -> drawCoinsChip(composer, flags)
            7 -> drawCoinsChip(composer, flags)
            else -> drawCoinsChip(composer, flags)
        }
    }

    fun drawCoinsChip(composer: Composer, flags: Int) {
        val currentMode = mode
        val action = callback
        val value = changed
        when (currentMode) {
            0 -> {
                // Masking with 0xb and comparing with 2 checks that the caller reported no changed
                // inputs. Only then, and only while the composer is skipping, is the whole row
                // skipped and the earlier content kept.
                if ((flags and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val rowAlignment = Defaults.rowAlignment
                val modifier = EmptyModifier.INSTANCE
                val padded = androidx.compose.foundation.layout.u113c.㖋(modifier, 10f, 0.0f, 6f, 0.0f, 10)
                val spacing = 2f
                // spacing (2) is applied to the chip modifier here and passed again to the spacer
                // after the label.
                val chipModifier = androidx.compose.foundation.layout.u113c.ᇧ(padded, 0.0f, spacing, 1)
                val impl = composer as ComposerImpl
                // Row: label, animated coin count, coin icon
                impl.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeOps.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(chipModifier)
                // A node may only be emitted under the expected Applier; otherwise invalidApplier
                // runs and a NullPointerException ends composition before any node starts.
                if (impl.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first composition a row node is created from the factory; on recomposition
                // the existing node is reused and the calls below only update it.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, NodeOps.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered hash differs,
                // so an unchanged row does no extra write.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // From here until endLayout, everything emitted becomes a child of this row, in
                // order.
                ComposeHelpers.materializeContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                val rowScope = RowScopeImpl.INSTANCE
                Texts.text(
                    ComposeUtils.stringResource(R.string.my_coins_chip_text_my_coins, impl), null, 0L,
                    ComposeUtils.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    3072, 0, 131062
                )
                ComposeSupport.horizontalSpacer(rowScope, spacing, impl, 54)
                // Boxed as the animated target; each new value makes animatedContent run the
                // remembered transition and draw the count with the shared count content.
                val target: Int? = value
                impl.startReplaceableGroup(67461116)
                // The spec is rebuilt only when the callback instance changes or nothing has been
                // remembered yet; otherwise the cached one is reused.
                val callbackChanged = impl.changed(action)
                var remembered = impl.rememberedValue()
                if (callbackChanged || remembered === Defaults.emptyValue) {
                    remembered = CountTransitionSpec(2, action)
                    impl.updateRememberedValue(remembered)
                }
                val transitionSpec = remembered as Function1<*, *>
                // Closes the group opened for the remember block; the pair must stay balanced or
                // later slots shift.
                impl.end(false)
                AnimatedContents.animatedContent(
                    target, null, transitionSpec, null, null, null, CoinsChipSingletons.countContent, impl,
                    1572864, 58
                )
                ComposeSupport.horizontalSpacer(rowScope, 3f, impl, 54)
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.ic_coin, impl), null,
                    androidx.compose.foundation.layout.u113c.㖋(
                        androidx.compose.foundation.layout.u1b46.ἅ(modifier, 23f), 0.0f, 0.0f, 0.0f, 1f, 7
                    ),
                    null, null, 0.0f, null, impl, 440, 120
                )
                // Ends the row node and the groups opened with it at the start of this branch.
                ComposeHelpers.endLayout(impl, false, true, false, false)
                return
            }

            1 -> {
                // Every forwarding branch sets the lowest bit of the stored Int before
                // ChangedFlags.update, so 0 becomes 1 and 6 becomes 7, and returns right after.
                Surfaces.actionPanel(action, composer, ChangedFlags.update(value or 1))
                return
            }

            2 -> {
                Components.actionCard(action, composer, ChangedFlags.update(value or 1))
                return
            }

            3 -> {
                ComposeSupport.actionRow(action, composer, ChangedFlags.update(value or 1))
                return
            }

            4 -> {
                Intrinsics.㸫(action, composer, ChangedFlags.update(value or 1))
                return
            }

            5 -> {
                Components.actionList(action, composer, ChangedFlags.update(value or 1))
                return
            }

            6 -> {
                Panels.actionSheet(action, composer, ChangedFlags.update(value or 1))
                return
            }

            7 -> {
                Sections.actionScreen(action, composer, ChangedFlags.update(value or 1))
                return
            }

            else -> {
                Blocks.actionBox(action, composer, ChangedFlags.update(value or 1))
                return
            }
        }
    }
}
