/*
 * Renders one of thirty small pieces of reward-dialog UI, chosen by the index fixed at
 * construction: text columns, icons, a bar, a placement, a dialog frame and empty content. invoke
 * is the entry point. It casts its two arguments to a UiComposer and an Int and passes them to
 * render, which switches on index and either builds the layout inline or delegates to a private
 * helper in the companion. Every branch and helper first tests the change flags and, if the
 * composer reports it is skipping, skips the group and emits nothing. The column and box layouts
 * all call the composer in one fixed order: open groups, check the applier, start or reuse a node,
 * set policy, locals and key hash, start content, emit children and end the layout.
 */
package app.reward.ui

import align.Alignments
import androidx.work.u375a
import arrangement.Arrangements
import arrangement.BoxPolicies
import arrangement.ColumnPolicies
import com.lorbetix.step.R
import common.CommonViews
import core.EmptyResult
import dialogs.DialogFrames
import functions.TwoArgFunction
import glyphs.Glyphs
import graphics.Palette
import graphics.SolidBrush
import icons.AppIcons
import layoutsteps.LayoutSteps
import material.Bars
import material.IconViews
import material.Labels
import modifiers.EmptyModifier
import placements.Placements
import placementtype.PlacementStyle
import resources.ResourceAccess
import rewardslots.RewardSlots
import runtime.NodeApplier
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.UpdaterScope
import slots.SharedSlots
import support.LayoutSupport
import textstyle.TextAlignValue
import theme.ThemeColors
import uinode.NodeSetters
import vector.HorizontalToNode
import vector.PathNodeBuilder
import vector.VectorDefaults
import vector.VectorImageBuilder
import vector.VerticalToNode

/**
 * Composable content of the reward dialogs; [index] selects which content is rendered.
 */
class RewardComposables(@JvmField val index: Int) : app.jvm.u3abc<Any?>(2),
    TwoArgFunction<Any?, Any?, Any?> {

    /**
     * Switches on index; changed is read only by the mask test at the top of each branch and is
     * forwarded unchanged to the companion helpers, which repeat that test themselves. Indexes 0
     * to 28 each have their own branch. Any other value, including 29, negatives and anything
     * larger, reaches the else branch and renders the same accent icon. Every branch ends with an
     * explicit return, so no code after the when ever runs.
     */
    fun render(composerArg: UiComposer, changed: Int) {
        // These four values are computed before the switch for every index, even for branches that
        // never read them, such as the icon, bar and delegating branches.
        val spacerBase = u375a.Ꮀ
        val centerHorizontally = Alignments.centerHorizontally
        val zero: Int = 0
        val base = EmptyModifier.instance
        when (index) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    // The cast to UiComposerImpl happens only inside the test. A composer of
                    // another UiComposer type that reaches this line fails with a
                    // ClassCastException.
                    val skipComposer = composerArg as UiComposerImpl
                    // isSkipping() is asked only when the mask test passes; the mask on its own
                    // never causes a skip, and a false answer lets composition go on below.
                    if (skipComposer.isSkipping()) {
                        // After skipGroup the branch returns at once, so none of the node, gap or
                        // label calls run on this pass.
                        skipComposer.skipGroup()
                        return
                    }
                }
                // In this branch the column's modifier is element as it stands. Indexes 3, 5, 8
                // and 10 instead build a modifier from base with 24f.
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val composer = composerArg as UiComposerImpl
                // Neither group opened here or below is closed by an explicit endGroup in this
                // branch; the branch ends with LayoutSteps.endColumnWithGap. Any change to these
                // openings has to be checked against that closing call.
                composer.startGroup(-483455358)
                // The policy combines Arrangements.top with centerHorizontally. Index 12 is the
                // only column branch in render that uses Arrangements.center instead.
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                // keyHash and locals are read before the node is started and are written into it
                // afterwards through the NodeSetters setters.
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                // content is derived from the same modifier that shapes the column, and it is
                // handed to startContentBoxed only after the node's properties are set.
                val content = androidx.compose.ui.layout.u113c.ᰣ(element)
                // If the composer's applier is not a NodeApplier, invalidApplier is called. A
                // NullPointerException is then thrown, so startNode is never reached with another
                // applier type.
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    // The throw follows invalidApplier unconditionally, so this branch stops here
                    // even if invalidApplier returns normally.
                    throw NullPointerException()
                }
                composer.startNode()
                // When the composer is inserting, a node is created from factory; otherwise
                // useNode is called and no factory is used.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Policy and then locals are written through ua0a.ṗ, each paired with its
                // NodeSetters setter, while the node is open.
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // Because of ||, nextSlot() is called only when the composer is not inserting. The
                // key hash is written when inserting, or when u4ab.ㇻ returns false for the next
                // slot and keyHash.
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // Children are emitted only after this call. The order of gap, label and closing
                // gap fixes their top-to-bottom order inside the column.
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                // Leading gap of 26f. Index 11 shows the same title with 22f before and 32f after,
                // so the two look alike but are spaced differently.
                LayoutSupport.verticalGap(spacerBase, 26f, composer, 54)
                // Title from R.string.text_reward_ at spOf(20). No modifier is passed, so the
                // label gets no spacing of its own beyond the column's centring.
                Labels.label(ResourceAccess.stringRes(R.string.text_reward_, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                // The trailing 20f gap goes into the same call that ends this branch's layout. The
                // four booleans are identical in every column branch.
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 1 has the same column as index 0, with the new-user title, a 22f leading gap
            // and a 32f trailing gap.
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 22f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.new_user_rewarded_title, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 32f, composer, 54, false, true, false, false)
                return
            }
            // Index 2 builds no layout of its own. It passes false and SharedSlots.buttonSlot to
            // u4ab.ᇧ with the uncast composerArg, so no UiComposerImpl cast is needed after the
            // skip test.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                app.jvm.u4ab.ᇧ(false, SharedSlots.buttonSlot, null, null, null, null, null, composerArg,
                    54, 124)
                return
            }
            // Index 3 is a column with a title at spOf(20) and tips at spOf(14), placed after gaps
            // of 32f and 14f and followed by 20f.
            3 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                // This is the same expression index 10 builds with its named padding of 24f: the
                // result of ޒ(base) passed to ᇧ with 24f, 0.0f and 2. Indexes 3, 5, 8 and 10
                // therefore share one outer modifier.
                val modifier = androidx.compose.foundation.layout.u113c.ᇧ(app.jvm.ua0a.ޒ(base),
                    24f, 0.0f, 2)
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                // content comes from modifier rather than element, so the 24f modifier shapes this
                // column.
                val content = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.no_enough_coins_title, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSupport.verticalGap(spacerBase, 14f, composer, 54)
                // Only the tips string goes through CommonViews.styled; the title stays a plain
                // resource string. Index 5 does the same, while index 8 passes its tips unstyled.
                Labels.label(CommonViews.styled(ResourceAccess.stringRes(R.string.no_enough_coins_tips, composer)),
                    null, 0L, ResourceAccess.spOf(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 4 hands RewardSlots.coinsExtra to Placements.framedContent with 6 as the last
            // argument and builds nothing else.
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                Placements.framedContent(RewardSlots.coinsExtra, composerArg, 6)
                return
            }
            // Index 5 repeats index 3 exactly, including the modifier, the gaps (32f, 14f, 20f),
            // the sizes and the styling, but uses the not-enough-steps strings.
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.u113c.ᇧ(app.jvm.ua0a.ޒ(base),
                    24f, 0.0f, 2)
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.no_enough_steps_title, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSupport.verticalGap(spacerBase, 14f, composer, 54)
                Labels.label(CommonViews.styled(ResourceAccess.stringRes(R.string.no_enough_steps_tips, composer)),
                    null, 0L, ResourceAccess.spOf(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 6 passes RewardSlots.stepsExtra to CommonViews.primaryFrame, the steps
            // counterpart of index 4.
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                CommonViews.primaryFrame(RewardSlots.stepsExtra, composerArg, 6)
                return
            }
            // Index 7 keeps element as the modifier, like index 0. It shows the rate-on-feedback
            // title at spOf(20) and the unstyled tips at spOf(15), with gaps of 32f, 12f and 20f.
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.rate_on_feedback_title, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSupport.verticalGap(spacerBase, 12f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.rate_on_feedback_tips, composer), null, 0L,
                    ResourceAccess.spOf(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 8 uses the 24f modifier of index 3. It shows the coupon title at spOf(20) and
            // unstyled tips at spOf(15), with gaps of 32f, 14f and 20f.
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.u113c.ᇧ(app.jvm.ua0a.ޒ(base),
                    24f, 0.0f, 2)
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.coupon_redeemed_successfully_title, composer), null,
                    0L, ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSupport.verticalGap(spacerBase, 14f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.coupon_redeemed_successfully_tips, composer), null,
                    0L, ResourceAccess.spOf(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 9 passes RewardSlots.couponExtra to CommonViews.secondaryFrame.
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                CommonViews.secondaryFrame(RewardSlots.couponExtra, composerArg, 6)
                return
            }
            // Index 10 shows the unlocked title followed by a preview-and-download hint that
            // carries its own modifier and text alignment.
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val fill = app.jvm.ua0a.ޒ(base)
                // padding is used both for the column's modifier and for the hint label's
                // modifier, so changing it moves both.
                val padding = 24f
                val modifier = androidx.compose.foundation.layout.u113c.ᇧ(fill, padding, 0.0f, 2)
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.text_unlocked_successfully, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSupport.verticalGap(spacerBase, 12f, composer, 54)
                // The hint text is read through stringRes, like every other label string in this
                // file.
                val text = ResourceAccess.stringRes(R.string.text_click_to_preview_and_download_, composer)
                val size = ResourceAccess.spOf(14)
                // This is the only label in render given both a modifier (element wrapped by ᇧ
                // with padding) and TextAlignValue(3). Its flag arguments 3120 and 130548 differ
                // from the 3072 and 131062 of the plain labels.
                Labels.label(text,
                    androidx.compose.foundation.layout.u113c.ᇧ(androidx.compose.foundation.layout.u1b46.㬌,
                        padding, 0.0f, 2), 0L, size, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0,
                    0, null, null, composer, 3120, 0, 130548)
                LayoutSteps.endColumnWithGap(spacerBase, 20f, composer, 54, false, true, false, false)
                return
            }
            // Index 11 uses the same title as index 0 with the spacing of index 1: 22f before and
            // 32f after.
            11 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 22f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.text_reward_, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 32f, composer, 54, false, true, false, false)
                return
            }
            // Index 12 is a vertically centred column holding one error text.
            12 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                // fill is used directly as the column's modifier without ᇧ, unlike indexes 3, 5, 8
                // and 10.
                val fill = app.jvm.ua0a.ޒ(base)
                val arrangement = Arrangements.center
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                // arrangement is Arrangements.center, the only column branch in render that does
                // not use Arrangements.top.
                val policy = ColumnPolicies.columnPolicy(arrangement, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(fill)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 32f, composer, 54)
                val text = ResourceAccess.stringRes(R.string.rewarded_ad_tips_error_content_1, composer)
                val size = ResourceAccess.spOf(20)
                // A second result of ޒ(base) is made for the label and wrapped by ᇧ with padding.
                val textFill = app.jvm.ua0a.ޒ(base)
                val padding = 20f
                // The label's flag argument 131060 differs from the 131062 of the labels without a
                // modifier.
                Labels.label(text, androidx.compose.foundation.layout.u113c.ᇧ(textFill, padding, 0.0f, 2), 0L, size,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060)
                // padding (20f) is also the trailing gap, so the label's modifier argument and the
                // gap below it change together.
                LayoutSteps.endColumnWithGap(spacerBase, padding, composer, 54, false, true, false, false)
                return
            }
            // Index 13 passes RewardSlots.leadingSlot and trailingSlot to
            // LayoutSupport.pairedContent.
            13 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                LayoutSupport.pairedContent(RewardSlots.leadingSlot, RewardSlots.trailingSlot, composerArg, 54)
                return
            }
            // Index 14 draws AppIcons.tipsVector() with a null second argument and
            // Palette.defaultTint.
            14 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                IconViews.icon(AppIcons.tipsVector(), null, Palette.defaultTint, composerArg, 3120, 4)
                return
            }
            // Index 15 passes u1b46.㹒, ThemeColors.neutral, Palette.defaultTint and 1 to Bars.bar.
            15 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                Bars.bar(androidx.compose.foundation.layout.u1b46.㹒, ThemeColors.neutral, Palette.defaultTint, 1,
                    composerArg, 390, 0)
                return
            }
            // Index 16 places a Dialog-style slot keyed "reward_tips". Its modifier comes from ㈋
            // applied to base with 8f in the second position and zeros elsewhere.
            16 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                Placements.styledSlot(PlacementStyle.Dialog, "reward_tips",
                    androidx.compose.foundation.layout.u113c.㖋(base, 0.0f, 8f, 0.0f, 0.0f, 13), null, null, null,
                    composerArg, 438, 56)
                return
            }
            // Index 17 composes a DialogFrames.frame from the title, text and buttons slots of
            // RewardSlots, with false as the first argument.
            17 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                DialogFrames.frame(false, RewardSlots.titleSlot, RewardSlots.textSlot, RewardSlots.buttonsSlot,
                    composerArg, 3510)
                return
            }
            // Index 18 has the spacing of index 1 (22f before, 32f after) and uses the check-in
            // bonus title.
            18 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.keyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (composer.applier !is NodeApplier) {
                    LayoutSupport.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
                app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                    LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutSteps.startContentBoxed(composer, content, composer, zero, 2058660585)
                LayoutSupport.verticalGap(spacerBase, 22f, composer, 54)
                Labels.label(ResourceAccess.stringRes(R.string.check_in_text_check_in_bonus, composer), null, 0L,
                    ResourceAccess.spOf(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
                LayoutSteps.endColumnWithGap(spacerBase, 32f, composer, 54, false, true, false, false)
                return
            }
            // Index 19 passes RewardSlots.iconSlot to AppIcons.iconFrame with three null
            // arguments.
            19 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composerArg as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                AppIcons.iconFrame(RewardSlots.iconSlot, null, null, null, composerArg, 6, 14)
                return
            }
            20 -> {
                // Indexes 20 to 28 and the else branch delegate to companion helpers, which do
                // their own skip test, so no test is made here.
                taskBonusColumn(composerArg, changed)
                return
            }
            21 -> {
                taskBonusColumnAlt(composerArg, changed)
                return
            }
            22 -> {
                removeIconContent(composerArg, changed)
                return
            }
            23 -> {
                addIconContent(composerArg, changed)
                return
            }
            24 -> {
                playLabelContent(composerArg, changed)
                return
            }
            25 -> {
                tintedIcon(composerArg, changed)
                return
            }
            26 -> {
                accentIcon(composerArg, changed)
                return
            }
            27 -> {
                emptyContent(composerArg, changed)
                return
            }
            28 -> {
                tintedIconAlt(composerArg, changed)
                return
            }
            else -> {
                // Index 29 and every value outside 0 to 28 land here, so an unexpected index draws
                // the accent icon instead of failing.
                accentIconAlt(composerArg, changed)
                return
            }
        }
    }

    /**
     * Called through TwoArgFunction. o must be a UiComposer and o1 a Number whose Int value
     * becomes the change flags; a null or wrongly typed argument fails its cast before anything is
     * drawn. The result is always EmptyResult.instance, read before render runs, so callers
     * receive no value from the content.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val result = EmptyResult.instance
        render(o as UiComposer, (o1 as Number).toInt())
        return result
    }

    /**
     * Shared instances, each wrapping one index with no two fields sharing an index. Adding a new
     * piece of content needs a branch in render and, if a shared instance is wanted, a field here.
     */
    companion object {
        @JvmField val REWARD_TITLE = RewardComposables(0)
        @JvmField val NEW_USER_REWARDED_TITLE = RewardComposables(1)
        @JvmField val NO_ENOUGH_COINS = RewardComposables(3)
        @JvmField val NO_ENOUGH_STEPS = RewardComposables(5)
        @JvmField val RATE_ON_FEEDBACK = RewardComposables(7)
        @JvmField val COUPON_REDEEMED = RewardComposables(8)
        @JvmField val UNLOCKED_SUCCESSFULLY = RewardComposables(10)
        @JvmField val REWARD_TITLE_COMPACT = RewardComposables(11)
        @JvmField val REWARDED_AD_ERROR = RewardComposables(12)
        @JvmField val TIPS_ICON = RewardComposables(14)
        @JvmField val FULL_WIDTH_BAR = RewardComposables(15)
        @JvmField val REWARD_TIPS_PLACEMENT = RewardComposables(16)
        @JvmField val CHECK_IN_BONUS_TITLE = RewardComposables(18)
        @JvmField val TASK_BONUS_TITLE = RewardComposables(20)
        @JvmField val TASK_BONUS_TITLE_ALT = RewardComposables(21)
        @JvmField val REMOVE_ICON = RewardComposables(22)
        @JvmField val ADD_ICON = RewardComposables(23)
        @JvmField val PLAY_LABEL = RewardComposables(24)
        @JvmField val TINTED_ICON = RewardComposables(25)
        @JvmField val ACCENT_ICON = RewardComposables(26)
        @JvmField val EMPTY = RewardComposables(27)
        @JvmField val TINTED_ICON_ALT = RewardComposables(28)
        /**
         * Index 29 has no branch of its own in render; the else branch serves it.
         */
        @JvmField val ACCENT_ICON_ALT = RewardComposables(29)

        /**
         * Index 26 draws Glyphs.largeGlyph() with ἅ(EmptyModifier.instance, 32f) in
         * Palette.accentTint. accentIconAlt has an identical body, so editing one leaves the other
         * unchanged.
         */
        @JvmStatic
        private fun accentIcon(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            IconViews.icon(Glyphs.largeGlyph(),
                androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 32f), Palette.accentTint,
                composerArg, 3504, 0)
        }

        /**
         * Reached for index 29 and for every index render does not match. It draws the same accent
         * glyph as accentIcon.
         */
        @JvmStatic
        private fun accentIconAlt(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            IconViews.icon(Glyphs.largeGlyph(),
                androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 32f), Palette.accentTint,
                composerArg, 3504, 0)
        }

        /**
         * Index 20 is a column holding the task-bonus title, with 22f before and 32f after, as in
         * index 1. Unlike render's columns it opens content through startContent, with 0 first and
         * a new UpdaterScope around the composer. taskBonusColumnAlt has the same body.
         */
        @JvmStatic
        private fun taskBonusColumn(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            val element = androidx.compose.foundation.layout.u1b46.㬌
            // centerHorizontally and spacerBase are fetched again here because this helper is in
            // the companion and cannot see render's locals.
            val centerHorizontally = Alignments.centerHorizontally
            val composer = composerArg as UiComposerImpl
            composer.startGroup(-483455358)
            val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
            composer.startGroup(-1323940314)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            val content = androidx.compose.ui.layout.u113c.ᰣ(element)
            if (composer.applier !is NodeApplier) {
                LayoutSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
            app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // A fresh UpdaterScope wraps the composer on every call.
            LayoutSteps.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
            val spacerBase = u375a.Ꮀ
            LayoutSupport.verticalGap(spacerBase, 22f, composer, 54)
            val text = ResourceAccess.stringRes(R.string.title_completing_task_bonus, composer)
            val size = ResourceAccess.spOf(20)
            Labels.label(text, null, 0L, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062)
            LayoutSteps.endColumnWithGap(spacerBase, 32f, composer, 54, false, true, false, false)
        }

        /**
         * Index 28 draws the same large glyph at 32f as tintedIcon, in Palette.defaultTint, with
         * identical flag arguments.
         */
        @JvmStatic
        private fun tintedIconAlt(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            IconViews.icon(Glyphs.largeGlyph(),
                androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 32f), Palette.defaultTint,
                composerArg, 3504, 0)
        }

        /**
         * Index 23 draws a rounded plus sign. The vector is built only while u4ab.㱫 is null and is
         * then stored there, so edits to the path below apply only to a build that finds the field
         * still empty.
         */
        @JvmStatic
        private fun addIconContent(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            // The vector is built once and cached
            var vector = app.jvm.u4ab.㱫
            if (vector == null) {
                // Named "Rounded.Add" with four 24.0f values; the path coordinates below all stay
                // between 5 and 19 on both axes.
                val builder = VectorImageBuilder("Rounded.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.defaultFillType
                // The path is filled with a solid Palette.black brush, and ThemeColors.neutral is
                // passed separately to the icon call at the end.
                val brush = SolidBrush(Palette.black)
                val pathBuilder = PathNodeBuilder()
                // Right arm: start at (18,13), h -5 to (13,13), v +5 to (13,18), round the end
                // through the curve to (12,19) and the reflective curve to (11,18), then v -5 back
                // to (11,13).
                pathBuilder.moveTo(18.0f, 13.0f)
                pathBuilder.horizontalLineRelative(-5.0f)
                pathBuilder.verticalLineRelative(5.0f)
                pathBuilder.curveRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                pathBuilder.reflectiveCurveRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                pathBuilder.verticalLineRelative(-5.0f)
                // list is pathBuilder.nodes itself, so the absolute nodes added here join the same
                // list that addPathWithDefaults receives.
                val list = pathBuilder.nodes
                // HorizontalToNode is absolute: (11,13) to (6,13). The left end then rounds
                // through (5,12) to (6,11), and h +5 reaches (11,11).
                list.add(HorizontalToNode(6.0f))
                pathBuilder.curveRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                pathBuilder.reflectiveCurveRelative(0.45f, -1.0f, 1.0f, -1.0f)
                pathBuilder.horizontalLineRelative(5.0f)
                // VerticalToNode is absolute: (11,11) up to (11,6). The top rounds through (12,5)
                // to (13,6), v +5 reaches (13,11) and h +5 reaches (18,11). The right end rounds
                // through (19,12) back to the start at (18,13) before close.
                list.add(VerticalToNode(6.0f))
                pathBuilder.curveRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                pathBuilder.reflectiveCurveRelative(1.0f, 0.45f, 1.0f, 1.0f)
                pathBuilder.verticalLineRelative(5.0f)
                pathBuilder.horizontalLineRelative(5.0f)
                pathBuilder.curveRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                pathBuilder.reflectiveCurveRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                pathBuilder.close()
                // Only list reaches the image builder, and pathBuilder itself is not passed, so
                // every node must already be in list at this point.
                VectorImageBuilder.addPathWithDefaults(builder, list, 0, brush, null, 1.0f, 0, 2, 1.0f)
                // The built vector is stored before drawing. On later calls the null check then
                // fails and the path is not rebuilt.
                vector = builder.build()
                app.jvm.u4ab.㱫 = vector
            }
            // Drawn at ἅ(EmptyModifier.instance, 24f) with ThemeColors.neutral, where the large
            // glyph icons use 32f.
            IconViews.icon(vector, androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 24f),
                ThemeColors.neutral, composerArg, 432, 0)
        }

        /**
         * Index 22 draws a rounded minus bar, using the same build-once scheme with u4ab.п.
         */
        @JvmStatic
        private fun removeIconContent(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            // The vector is built once and cached
            var vector = app.jvm.u4ab.п
            if (vector == null) {
                val builder = VectorImageBuilder("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.defaultFillType
                val brush = SolidBrush(Palette.black)
                val pathBuilder = PathNodeBuilder()
                // Trace: start at (18,13), absolute H to (6,13), round the left end through (5,12)
                // to (6,11), h +12 to (18,11), round the right end through (19,12) back to
                // (18,13). This gives a bar from x 5 to 19 and y 11 to 13, matching the plus
                // sign's horizontal arm.
                pathBuilder.moveTo(18.0f, 13.0f)
                val list = pathBuilder.nodes
                list.add(HorizontalToNode(6.0f))
                pathBuilder.curveRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                pathBuilder.reflectiveCurveRelative(0.45f, -1.0f, 1.0f, -1.0f)
                pathBuilder.horizontalLineRelative(12.0f)
                pathBuilder.curveRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                pathBuilder.reflectiveCurveRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                pathBuilder.close()
                VectorImageBuilder.addPathWithDefaults(builder, list, 0, brush, null, 1.0f, 0, 2, 1.0f)
                vector = builder.build()
                app.jvm.u4ab.п = vector
            }
            IconViews.icon(vector, androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 24f),
                ThemeColors.neutral, composerArg, 432, 0)
        }

        /**
         * Index 24 is a box rather than a column. It opens group 733328855 with a BoxPolicies
         * policy from Alignments.topStart and false, goes through the same node setup as the
         * columns and emits one label.
         */
        @JvmStatic
        private fun playLabelContent(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            val base = EmptyModifier.instance
            val element = androidx.compose.foundation.layout.u1b46.㬌
            val composer = composerArg as UiComposerImpl
            composer.startGroup(733328855)
            val policy = BoxPolicies.boxPolicy(Alignments.topStart, false, composer)
            composer.startGroup(-1323940314)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            val content = androidx.compose.ui.layout.u113c.ᰣ(element)
            if (composer.applier !is NodeApplier) {
                LayoutSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
            app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // As in the task-bonus columns, content starts through startContent with a new
            // UpdaterScope rather than startContentBoxed.
            LayoutSteps.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.u5dd.㬌
            val text = ResourceAccess.stringRes(R.string.text_play, composer)
            // The text colour is a fixed literal passed to u113c.㹒, not a ThemeColors value.
            val color = androidx.compose.ui.graphics.u113c.㹒(4294926647L)
            // At spOf(25), this label is larger than the spOf(20) titles.
            val size = ResourceAccess.spOf(25)
            // The label's modifier comes from boxScope.㬌 applied to ᄾ(base, 10f) and
            // Alignments.center.
            val modifier = boxScope.㬌(androidx.compose.foundation.layout.u113c.ᄾ(base, 10f), Alignments.center)
            Labels.label(text, modifier, color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3456, 0, 131056)
            // The layout ends with endLayout and the same four booleans as the column branches,
            // but with no trailing gap.
            LayoutSteps.endLayout(composer, false, true, false, false)
        }

        /**
         * Index 25 draws the same glyph as tintedIconAlt with identical arguments.
         */
        @JvmStatic
        private fun tintedIcon(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            IconViews.icon(Glyphs.largeGlyph(),
                androidx.compose.foundation.layout.u1b46.ἅ(EmptyModifier.instance, 32f), Palette.defaultTint,
                composerArg, 3504, 0)
        }

        /**
         * Index 21 repeats taskBonusColumn call for call, with the same title, gaps and flags.
         */
        @JvmStatic
        private fun taskBonusColumnAlt(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                    return
                }
            }
            val element = androidx.compose.foundation.layout.u1b46.㬌
            val centerHorizontally = Alignments.centerHorizontally
            val composer = composerArg as UiComposerImpl
            composer.startGroup(-483455358)
            val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer)
            composer.startGroup(-1323940314)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            val content = androidx.compose.ui.layout.u113c.ᰣ(element)
            if (composer.applier !is NodeApplier) {
                LayoutSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            app.jvm.ua0a.ṗ(composer, policy, NodeSetters.setPolicy)
            app.jvm.ua0a.ṗ(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.nextSlot(), keyHash)) {
                LayoutSteps.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            LayoutSteps.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
            val spacerBase = u375a.Ꮀ
            LayoutSupport.verticalGap(spacerBase, 22f, composer, 54)
            val text = ResourceAccess.stringRes(R.string.title_completing_task_bonus, composer)
            val size = ResourceAccess.spOf(20)
            Labels.label(text, null, 0L, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062)
            LayoutSteps.endColumnWithGap(spacerBase, 32f, composer, 54, false, true, false, false)
        }

        /**
         * Index 27 emits nothing. Whether or not the group is skipped, the method then ends, since
         * no code follows the test.
         */
        @JvmStatic
        private fun emptyContent(composerArg: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2) {
                val skipComposer = composerArg as UiComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipGroup()
                }
            }
        }
    }
}
