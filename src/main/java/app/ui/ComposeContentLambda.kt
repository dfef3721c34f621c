/*
 * Dispatches every call through one two-argument function type, and `tag`, fixed at construction,
 * decides what a call does: set a property on the view holder of a layout node, fail a pending
 * data-store update, or emit a piece of composable UI. The generic invoke(Any?, Any?) casts both
 * arguments to the types its tag expects and either handles them itself or forwards to
 * invoke(UiComposer, Int), so callers must pass matching argument types or the casts throw. The
 * composable bodies share one shape: a skip check on the changed bits, then for layouts group
 * starts, node creation or reuse, node updates, child content and a closing LayoutSteps call. The
 * only state is the tag.
 */
package app.ui

import android.view.View
import app.alignment.Alignments
import app.cards.CardContents
import app.composables.ComposeSupport
import app.datastore.StoreMessage
import app.datastore.UpdateMessage
import app.graphics.Colors
import step.home.HomeScreenKt
import app.iconpack.IconPackVectors
import app.iconset.IconSetVectors
import app.layout.Arrangements
import app.layout.ColumnPolicy
import app.layout.SimpleBox
import app.material.CardLayout
import app.node.UiNodeOps
import app.outlined.LayoutSteps
import app.proxy.CoroutineHelper
import app.runtime.NodeApplier
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.saved.StateRegistryOwner
import app.shape.RoundedShapes
import app.support.CompletableResult
import app.support.ResourceUtils
import app.theme.AppColors
import app.ui.EmptyModifier
import app.ui.UiModifier
import app.units.LayoutDir
import app.units.ScreenDensity
import app.widgets.IconWidget
import app.widgets.ProgressIndicator
import app.widgets.TextWidget
import com.lorbetix.step.R
import java.util.concurrent.CancellationException

// One class for many two-argument lambdas; `tag` picks the body that runs.
class ComposeContentLambda(val tag: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Shared instances, one per tag in use. Each holds nothing but its tag, so a single instance
     * can be handed to every caller that needs that body. Creating another object with the same
     * tag behaves identically.
     */
    companion object {
        @JvmField val instance0 = ComposeContentLambda(0)
        @JvmField val instance1 = ComposeContentLambda(1)
        @JvmField val instance2 = ComposeContentLambda(2)
        @JvmField val instance3 = ComposeContentLambda(3)
        @JvmField val instance4 = ComposeContentLambda(4)
        @JvmField val instance5 = ComposeContentLambda(5)
        @JvmField val instance6 = ComposeContentLambda(6)
        @JvmField val instance7 = ComposeContentLambda(7)
        @JvmField val instance8 = ComposeContentLambda(8)
        @JvmField val instance9 = ComposeContentLambda(9)
        @JvmField val instance10 = ComposeContentLambda(10)
        @JvmField val instance11 = ComposeContentLambda(11)
        @JvmField val instance12 = ComposeContentLambda(12)
        @JvmField val instance14 = ComposeContentLambda(14)
        @JvmField val instance16 = ComposeContentLambda(16)
        @JvmField val instance17 = ComposeContentLambda(17)
        @JvmField val instance18 = ComposeContentLambda(18)
        @JvmField val instance19 = ComposeContentLambda(19)
        @JvmField val instance20 = ComposeContentLambda(20)
        @JvmField val instance21 = ComposeContentLambda(21)
        @JvmField val instance22 = ComposeContentLambda(22)
        @JvmField val instance23 = ComposeContentLambda(23)
        @JvmField val instance24 = ComposeContentLambda(24)
        @JvmField val instance25 = ComposeContentLambda(25)
        @JvmField val instance26 = ComposeContentLambda(26)
        @JvmField val instance28 = ComposeContentLambda(28)
        @JvmField val instance29 = ComposeContentLambda(29)
    }

    /**
     * Emits the UI for the composable tags. `changed` carries the caller's change flags and is
     * tested before any work is done. Most branches return early when skipping is allowed.
     * Otherwise they emit their content into `composer`, which every layout branch casts to
     * UiComposerImpl. That cast throws if a different UiComposer implementation is passed.
     */
    operator fun invoke(composer: UiComposer, changed: Int) {
        // Computed before the `when` so the column branches can share them. Branches that do not
        // use them still pay for reading them.
        val centerHorizontally = Alignments.CENTER_HORIZONTALLY
        // Passed as the first argument to every ComposeSupport.spacer and
        // LayoutSteps.endWithSpacer call below.
        val baseModifier = androidx.work.u375a.Ꮀ
        val emptyModifier = EmptyModifier.INSTANCE
        when (tag) {
            8, 9 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                    }
                }
            }

            11 -> {
                // The mask 0xb keeps bits 0, 1 and 3 of `changed`, and the body may be skipped
                // only when exactly bit 1 survives and the composer also reports it is skipping.
                // For example, changed = 2 gives 2 and 0xb = 2, so skipping is possible. changed =
                // 3 gives 3 and changed = 10 gives 10, so the body always runs. The early return
                // keeps the emitted content from running twice after skipToGroupEnd.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The whole body is delegated, with 0 as the change flags. The splash content
                // therefore never reuses this lambda's own `changed` value.
                HomeScreenKt.RunSplash(composer, 0)
            }

            12 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Same call shape as tag 14. The only difference is the tint: here Colors.WHITE
                // goes through Colors.withAlpha with 0.8f, while tag 14 passes Colors.WHITE
                // unchanged.
                IconWidget.icon(
                    CoroutineHelper.getImageVector(),
                    androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 22f),
                    Colors.withAlpha(Colors.WHITE, 0.8f),
                    composer,
                    3504,
                    0
                )
            }

            13 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The column's own modifier is built from the 16f and 0.0f values. It feeds only
                // the materializer below, while the text children receive null modifiers.
                val modifier = androidx.compose.foundation.layout.u113c.ᇧ(
                    androidx.compose.foundation.layout.u1b46.㬌,
                    16f,
                    0.0f,
                    2
                )
                val impl = composer as UiComposerImpl
                // Groups must be opened in the same order on every composition so the composer's
                // slots line up with the previous pass. The measure policy is therefore computed
                // between the two group starts, as in the other column branches.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                // The compound key hash and current local values are read before the node exists.
                // This lets them be written onto either a freshly created node or a reused one by
                // the calls that follow.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                // The applier check runs before any node is started. Content is never emitted into
                // a tree whose applier is not a NodeApplier without invalidApplier being called
                // first.
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                // On the first composition of this slot `inserting` is true and a new node is
                // built from CONSTRUCTOR. On later passes the existing node at this position is
                // reused instead, so the node keeps its identity across recompositions.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                // The key hash is written only when inserting or when it differs from the
                // remembered value. For example, remembered 42 and current 42 on a recomposition
                // skips the write, while current 43 triggers updateKeyHash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // The materializer built from the column modifier is handed over here. All child
                // content must be emitted after this call and before the closing LayoutSteps call.
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                // Two spacers in a row, 12f then 4f, both using the shared base modifier.
                ComposeSupport.spacer(baseModifier, 12f, impl, 54)
                ComposeSupport.spacer(baseModifier, 4f, impl, 54)
                // Literal strings, not resources, so this text is not looked up through
                // ResourceUtils like tags 25, 28 and the default branch.
                TextWidget.text(
                    "lalala", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    impl, 6, 0, 131070
                )
                TextWidget.text(
                    "lalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalalala", null,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131070
                )
                // Closes the column after a final 32f spacer. The boolean arguments are the same
                // in every endWithSpacer call in this method.
                LayoutSteps.endWithSpacer(baseModifier, 32f, impl, 54, false, true, false, false)
            }

            14 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                IconWidget.icon(
                    CoroutineHelper.getImageVector(),
                    androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 22f),
                    Colors.WHITE,
                    composer,
                    3504,
                    0
                )
            }

            15 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(-483455358)
                // Unlike the other columns, children here are aligned with Alignments.START
                // instead of the horizontal centre. The column's materializer also uses
                // emptyModifier directly.
                val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, Alignments.START, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(emptyModifier)
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                // A 32f spacer leads the content, and the branch closes with a 20f spacer. The two
                // text children get their own modifiers built from emptyModifier.
                ComposeSupport.spacer(baseModifier, 32f, impl, 54)
                TextWidget.text(
                    "lalala", app.jvm.ua0a.ޒ(emptyModifier), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 6, 0, 131068
                )
                TextWidget.text(
                    "lalalalalalalalalalalalalalalalalalalalalalalala", app.jvm.ua0a.ޒ(emptyModifier),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131068
                )
                LayoutSteps.endWithSpacer(baseModifier, 20f, impl, 54, false, true, false, false)
            }

            16 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The only icon branch that passes null as the modifier and uses the argument pair
                // 3120, 4. All other icon calls pass a modifier built with a size value and end
                // with 0.
                IconWidget.icon(
                    IconPackVectors.getImageVector(),
                    null,
                    Colors.UNSPECIFIED,
                    composer,
                    3120,
                    4
                )
            }

            17 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Draws the IconSetVectors image with the 32f value and AppColors.iconTint, using
                // 432 in place of the 3504 the other sized icons pass.
                IconWidget.icon(
                    IconSetVectors.getImageVector(),
                    androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 32f),
                    AppColors.iconTint,
                    composer,
                    432,
                    0
                )
            }

            18 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Renders a SimpleBox whose modifier combines emptyModifier with
                // AppColors.boxBackground. There are no children and no extra change flags.
                SimpleBox.render(
                    androidx.compose.foundation.u113c.㹒(emptyModifier, AppColors.boxBackground),
                    composer,
                    0
                )
            }

            19, 21, 23 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Tags 19, 21 and 23 share this body and differ from 20, 22 and 24 only in taking
                // the vector from IconSetVectors instead of IconPackVectors. Both groups pass 20f
                // and Colors.UNSPECIFIED.
                IconWidget.icon(
                    IconSetVectors.getImageVector(),
                    androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 20f),
                    Colors.UNSPECIFIED,
                    composer,
                    3504,
                    0
                )
            }

            20, 22, 24 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                IconWidget.icon(
                    IconPackVectors.getImageVector(),
                    androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 20f),
                    Colors.UNSPECIFIED,
                    composer,
                    3504,
                    0
                )
            }

            25 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The column modifier is derived from emptyModifier with 12f before the layout
                // starts.
                val modifier = androidx.compose.foundation.layout.u113c.ᄾ(emptyModifier, 12f)
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                // Shows a circular progress indicator, then an 8f spacer, then the loading text.
                ProgressIndicator.circular(0.0f, 0, 0, 29, AppColors.progress, 0L, impl, null)
                ComposeSupport.spacer(baseModifier, 8f, impl, 54)
                // The text comes from string resources at composition time, so it follows the
                // current configuration's locale.
                val text = ResourceUtils.stringResource(R.string.text_loading_ad, impl)
                val fontSize = ResourceUtils.sp(11)
                // Rendered at 11 sp in AppColors.loadingText passed through withAlpha with 0.7f.
                TextWidget.text(
                    text, null, Colors.withAlpha(AppColors.loadingText, 0.7f), fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058
                )
                // This branch ends with endLayout instead of endWithSpacer, so no trailing spacer
                // follows the text.
                LayoutSteps.endLayout(impl, false, true, false, false)
            }

            26 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㹒
                val center = Alignments.CENTER
                val impl = composer as UiComposerImpl
                // A box rather than a column. LayoutSteps.boxPolicy receives the group keys and
                // Alignments.CENTER and returns the measure policy, so no startReplaceableGroup
                // calls appear here, but the node steps that follow are the same.
                val measurePolicy = LayoutSteps.boxPolicy(impl, 733328855, center, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                // The card is the single child of the box, with a 10f rounded shape and
                // CardContents.DEFAULT as its content.
                CardLayout.card(
                    null,
                    RoundedShapes.rounded(10f),
                    0L,
                    0L,
                    null,
                    0,
                    CardContents.DEFAULT,
                    impl,
                    1769472,
                    29
                )
                LayoutSteps.endLayout(impl, false, true, false, false)
            }

            27 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Delegates all content to CoroutineHelper.renderContent with 0 as change flags,
                // once the skip check has passed.
                CoroutineHelper.renderContent(composer, 0)
            }

            28 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val element = androidx.compose.foundation.layout.u1b46.㬌
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(element)
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                // A 22f spacer comes before the title, and a 32f spacer closes the column.
                ComposeSupport.spacer(baseModifier, 22f, impl, 54)
                // The title is looked up from resources and shown at 20 sp. Every other text
                // parameter keeps its default value.
                TextWidget.text(
                    ResourceUtils.stringResource(
                        R.string.title_exchange_coins,
                        impl
                    ),
                    null,
                    0L,
                    ResourceUtils.sp(20),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    3072,
                    0,
                    131062
                )
                LayoutSteps.endWithSpacer(baseModifier, 32f, impl, 54, false, true, false, false)
            }

            else -> {
                // Reached by any tag without its own branch. Of the companion instances, only
                // instance29 gets here through invoke(Any?, Any?), because tags 0 to 7 and 10 are
                // handled there before forwarding.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val modifier = app.jvm.ua0a.ޒ(emptyModifier)
                val arrangement = Arrangements.CENTER
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(-483455358)
                // Uses Arrangements.CENTER for the column's vertical arrangement, while every
                // other column here uses Arrangements.TOP.
                val measurePolicy = ColumnPolicy.measurePolicy(arrangement, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalValues()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                if (impl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(impl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(impl, materializer, impl, 0, 2058660585)
                ComposeSupport.spacer(baseModifier, 44f, impl, 54)
                val title = ResourceUtils.stringResource(R.string.game_no_remaining_title, impl)
                val titleSize = ResourceUtils.sp(20)
                val titleModifier = app.jvm.ua0a.ޒ(emptyModifier)
                // This single 20f value sets the horizontal padding of both texts and also the
                // height of the closing spacer.
                val horizontalPadding = 20f
                // The title is shown at 20 sp, and the tips text below it at 15 sp after a 14f
                // gap. Both get a modifier built from emptyModifier plus the shared padding.
                TextWidget.text(
                    title,
                    androidx.compose.foundation.layout.u113c.ᇧ(
                        titleModifier,
                        horizontalPadding,
                        0f,
                        2
                    ),
                    0L,
                    titleSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    3072,
                    0,
                    131060
                )
                ComposeSupport.spacer(baseModifier, 14f, impl, 54)
                val tips = ResourceUtils.stringResource(R.string.game_no_remaining_tips, impl)
                val tipsSize = ResourceUtils.sp(15)
                TextWidget.text(
                    tips,
                    androidx.compose.foundation.layout.u113c.ᇧ(
                        app.jvm.ua0a.ޒ(emptyModifier),
                        horizontalPadding,
                        0f,
                        2
                    ),
                    0L,
                    tipsSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    3072,
                    0,
                    131060
                )
                // horizontalPadding is reused as the trailing spacer size, so changing the text
                // padding also changes the bottom gap.
                LayoutSteps.endWithSpacer(baseModifier, horizontalPadding, impl, 54, false, true, false, false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            // Tags 0 to 2 pass the callback on to setBlock, which picks the holder setter from the
            // same tag.
            0, 1, 2 -> setBlock(p1 as androidx.compose.ui.node.u113c, p2 as (View) -> Unit)
            // Tags 3 to 6 each set exactly one property on the holder returned by
            // requireViewHolder for the node: modifier, density, lifecycle owner or saved-state
            // registry owner.
            3 -> CoroutineHelper.requireViewHolder(p1 as androidx.compose.ui.node.u113c)
                .setModifier(p2 as UiModifier)
            4 -> CoroutineHelper.requireViewHolder(p1 as androidx.compose.ui.node.u113c)
                .setDensity(p2 as ScreenDensity)
            5 -> CoroutineHelper.requireViewHolder(p1 as androidx.compose.ui.node.u113c)
                .setLifecycleOwner(p2 as androidx.lifecycle.u375a)
            6 -> CoroutineHelper.requireViewHolder(p1 as androidx.compose.ui.node.u113c)
                .setSavedStateRegistryOwner(p2 as StateRegistryOwner)
            7 -> {
                val view: View = CoroutineHelper.requireViewHolder(p1 as androidx.compose.ui.node.u113c)
                val ordinal = (p2 as LayoutDir).ordinal
                // 0 = left-to-right, 1 = right-to-left
                var direction = 0
                // Maps the enum ordinal onto View.layoutDirection. For example, ordinal 1 leaves
                // direction = 1 and ordinal 0 keeps 0. Any other ordinal throws before the view is
                // touched.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw androidx.fragment.app.u3cc(0)
                    }
                    direction = 1
                }
                view.layoutDirection = direction
            }
            10 -> {
                val msg = p1 as StoreMessage
                val e = p2 as Throwable?
                if (msg is UpdateMessage) {
                    // When no throwable is given, the ack still fails with a
                    // CancellationException. A waiter on the update therefore never stays pending
                    // because the error was null.
                    val cause = e
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (msg.ack as CompletableResult).completeExceptionally(cause)
                }
            }
            else -> invoke(p1 as UiComposer, (p2 as Number).toInt())
        }
        // Every tag returns Unit, including the composable path, so callers can ignore the result.
        return Unit
    }

    // Hands the release or update callback to the view holder of the given node.
    fun setBlock(node: androidx.compose.ui.node.u113c, block: (View) -> Unit) {
        // Tag 0 installs the block as the holder's release callback and tag 1 as its update
        // callback. The holder is looked up from the node on each call rather than cached.
        when (tag) {
            0 -> CoroutineHelper.requireViewHolder(node).setReleaseBlock(block)
            1 -> CoroutineHelper.requireViewHolder(node).setUpdateBlock(block)
            else -> CoroutineHelper.requireViewHolder(node).setReleaseBlock(block)
        }
    }
}
