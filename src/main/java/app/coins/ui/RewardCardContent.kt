/*
 * Composes a reward card from its fields as a two-argument composable function value. An outer
 * column holds a box stack and, when an ad is present, a spaced ad card below it. The outer box
 * layers a corner icon button bound to onClick, an optional badge background and a card box. That
 * card box holds the rounded card, whose body is a RewardCardBody made from action, subtitle,
 * count, onAction and highlighted, then the optional badge image and title strip. Each layout node
 * follows one sequence: open groups, check the applier, create or reuse the node, set measure
 * policy, locals and key hash, materialize the modifier, emit children, then endLayout. These
 * calls must nest in balance.
 */
package app.coins.ui

import ads.RewardAd
import colors.Colors
import com.lorbetix.step.R
import defaults.Defaults
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import material.Surfaces
import modifiers.EmptyModifier
import nodes.NodeOps
import painting.ImagePainter
import resources.Painters
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import shapes.Shapes
import support.ComposeSupport
import units.ComposeUtils
import widgets.RewardCardBody
import widgets.Texts

/**
 * A null field drops a part: no ad means no ad card, no image means no badge pieces and no card
 * offset, and no title means no title strip. tag only reaches RewardButtonContent.
 */
class RewardCardContent(
    @JvmField val ad: RewardAd?,
    @JvmField val onClick: () -> Unit,
    @JvmField val image: ImagePainter?,
    @JvmField val title: String?,
    @JvmField val action: (Composer, Int) -> Unit,
    @JvmField val subtitle: String,
    @JvmField val count: Int?,
    @JvmField val onAction: () -> Unit,
    @JvmField val highlighted: Boolean,
    @JvmField val tag: String
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The card is skipped only when the changed bits masked by 0xb equal 2 and the composer is
        // skipping; it is then left as last composed.
        if ((flags and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            val columnModifier = androidx.compose.foundation.u113c.ἅ(
                modifier, androidx.compose.foundation.u113c.ᆒ(composer)
            )
            // Fields are copied to locals here; the body ones are handed to RewardCardBody when
            // the card is built.
            val clickCallback = onClick
            val bodyAction = action
            val bodySubtitle = subtitle
            val bodyCount = count
            val bodyOnAction = onAction
            val bodyHighlighted = highlighted
            val impl = composer as ComposerImpl

            // Outer column: the card stack, then the optional ad card
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.columnArrangement, Defaults.columnAlignment, impl
            )
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals = impl.currentLocals()
            val factory = NodeOps.nodeFactory
            val columnContent = androidx.compose.ui.layout.u113c.ᰣ(columnModifier)
            // Checked once and reused for every nested node below. If false, invalidApplier runs
            // and a NullPointerException stops composition before the node starts.
            val validApplier = impl.applier is Applier
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // First composition creates the column node; later ones reuse it, so the setters below
            // only update it.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            app.jvm.ua0a.ṗ(impl, columnPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            app.jvm.ua0a.ṗ(impl, columnLocals, setLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs.
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(0, columnContent, SkippableUpdater(impl), impl, 2058660585)
            // Kept for the spacer placed before the ad card at the end of the column.
            val columnScope = androidx.work.u375a.Ꮀ

            // Box holding the corner button, badge image, card and title
            impl.startReplaceableGroup(733328855)
            val boxAlignment = Defaults.topStart
            val boxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocals = impl.currentLocals()
            val boxContent = androidx.compose.ui.layout.u113c.ᰣ(modifier)
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            app.jvm.ua0a.ṗ(impl, boxPolicy, setMeasurePolicy)
            app.jvm.ua0a.ṗ(impl, boxLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(0, boxContent, SkippableUpdater(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.u5dd.㬌
            // Emitted first in the outer box, so the card box and badge pieces emitted after it
            // are drawn over it. Its background is buttonBackground at 0.8 alpha.
            Surfaces.iconButton(
                clickCallback,
                androidx.compose.foundation.layout.u113c.㖋(
                    boxScope.㬌(modifier, Defaults.buttonAlignment), 0.0f, 0.0f, 8f, 0.0f, 11
                ),
                false, Shapes.defaultShape, Colors.withAlpha(Colors.buttonBackground, 0.8f), 0L, null, 0.0f,
                null, RewardCardSingletons.buttonContent, impl, 805330944, 484
            )
            // 202 is used both as the badge image size and, halved, for the card's top offset.
            val imageSize = 202f
            // The replaceable group brackets a conditional emission, so switching image between
            // null and non-null changes only this group's slots.
            impl.startReplaceableGroup(-843850102)
            val badgeAlignment = Defaults.badgeAlignment
            val badgeImage = image
            // Only the presence of image matters here; the painter itself is drawn later inside
            // the card box.
            if (badgeImage != null) {
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.bg_badge_light, impl), null,
                    androidx.compose.foundation.layout.u113c.ᇧ(
                        app.jvm.ua0a.ޒ(boxScope.㬌(modifier, badgeAlignment)), 22f, 0.0f, 2
                    ),
                    null, null, 0.0f, null, impl, 56, 120
                )
            }
            impl.end(false)

            // The card box is offset by 72 in the same padding position that cardTop uses for the
            // card below.
            val cardBoxModifier = androidx.compose.foundation.layout.u113c.㖋(modifier, 0.0f, 72f, 0.0f, 0.0f, 13)
            // startBox opens the box groups with the same keys as the outer box and returns the
            // measure policy used for the card box.
            val cardBoxPolicy = ComposeHelpers.startBox(impl, 733328855, boxAlignment, false, impl, -1323940314)
            val cardKeyHash = impl.compoundKeyHash
            val cardLocals = impl.currentLocals()
            val cardBoxContent = androidx.compose.ui.layout.u113c.ᰣ(cardBoxModifier)
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            app.jvm.ua0a.ṗ(impl, cardBoxPolicy, setMeasurePolicy)
            app.jvm.ua0a.ṗ(impl, cardLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != cardKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(0, cardBoxContent, SkippableUpdater(impl), impl, 2058660585)
            // With an image the card starts below its upper half
            val cardTop = if (badgeImage == null) 0f else imageSize / 2 + 16
            val cornerRadius = 22f
            val cardShape = Shapes.rounded(cornerRadius)
            val cardModifier = androidx.compose.foundation.layout.u113c.㖋(modifier, 0.0f, cardTop, 0.0f, 0.0f, 13)
            val horizontalPadding = 26f
            // The card is inset by horizontalPadding, given zIndex 1 and shaped with a 22 corner
            // radius. Its content is built from a RewardCardBody of the locals copied earlier.
            Surfaces.card(
                ComposeUtils.zIndex(
                    androidx.compose.foundation.layout.u113c.ᇧ(cardModifier, horizontalPadding, 0.0f, 2), 1.0f
                ),
                cardShape, 0L, 0L, null, 0.0f,
                app.jvm.ua0a.ⴷ(
                    impl, -806763321,
                    RewardCardBody(bodyAction, bodySubtitle, bodyCount, bodyOnAction, bodyHighlighted)
                ),
                impl, 1572864, 60
            )
            // A second conditional group for the badge image. It comes after the card with the
            // same zIndex 1, so the image is drawn over the card.
            impl.startReplaceableGroup(-1806566656)
            if (badgeImage != null) {
                val imageModifier = ComposeUtils.zIndex(boxScope.㬌(modifier, badgeAlignment), 1.0f)
                impl.startReplaceableGroup(733328855)
                val imageBoxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val imageKeyHash = impl.compoundKeyHash
                val imageLocals = impl.currentLocals()
                val imageBoxContent = androidx.compose.ui.layout.u113c.ᰣ(imageModifier)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, imageBoxPolicy, setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, imageLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != imageKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(imageKeyHash, impl, imageKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(0, imageBoxContent, SkippableUpdater(impl), impl, 2058660585)
                // The image is drawn at imageSize and aligned with badgeAlignment inside its own
                // zIndex 1 box.
                androidx.compose.foundation.u113c.ཙ(
                    badgeImage, null,
                    boxScope.㬌(androidx.compose.foundation.layout.u1b46.ᇧ(modifier, imageSize), badgeAlignment),
                    null, null, 0.0f, null, impl, 56, 120
                )
                // Closes only the image box; the card box and outer box stay open.
                ComposeHelpers.endLayout(impl, false, true, false, false)
            }
            impl.end(false)

            val badgeTitle = title
            // Does not depend on image: any non-null title draws a strip 89 below badgeAlignment
            // at zIndex 2, above the card and the badge image.
            if (badgeTitle != null) {
                val titleAlignment = Defaults.titleAlignment
                val titleBoxModifier = ComposeUtils.zIndex(
                    androidx.compose.foundation.layout.u113c.㖋(
                        boxScope.㬌(modifier, badgeAlignment), 0.0f, 89f, 0.0f, 0.0f, 13
                    ),
                    2.0f
                )
                val titleBoxPolicy = ComposeHelpers.startBox(
                    impl, 733328855, titleAlignment, false, impl, -1323940314
                )
                val titleKeyHash = impl.compoundKeyHash
                val titleLocals = impl.currentLocals()
                val titleBoxContent = androidx.compose.ui.layout.u113c.ᰣ(titleBoxModifier)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, titleBoxPolicy, setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, titleLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != titleKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(0, titleBoxContent, SkippableUpdater(impl), impl, 2058660585)
                // The background is drawn before the text in the same box, so the title text sits
                // on top of it.
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.bg_badge_title, impl), null,
                    androidx.compose.foundation.layout.u1b46.ᇧ(modifier, 600f), null, null, 0.0f, null, impl,
                    440, 120
                )
                val titleColor = Colors.titleColor
                val titleSize = ComposeUtils.sp(20)
                Texts.text(
                    badgeTitle,
                    androidx.compose.foundation.layout.u113c.㖋(modifier, 0.0f, 0.0f, 0.0f, 5f, 7),
                    titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    3504, 0, 131056
                )
                ComposeHelpers.endLayout(impl, false, true, false, false)
            }
            // These close the card box and then the outer box, the reverse of their opening order.
            ComposeHelpers.endLayout(impl, false, true, false, false)
            ComposeHelpers.endLayout(impl, false, true, false, false)

            val rewardAd = ad
            // Only with an ad: a 12 spacer in the column, then a card with the same 22 radius and
            // 26 inset, whose content is RewardButtonContent built with ad, tag and 0.
            if (rewardAd != null) {
                ComposeSupport.verticalSpacer(columnScope, 12f, impl, 54)
                val adShape = Shapes.rounded(cornerRadius)
                Surfaces.card(
                    androidx.compose.foundation.layout.u113c.ᇧ(
                        androidx.compose.foundation.layout.u1b46.㬌, horizontalPadding, 0.0f, 2
                    ),
                    adShape, 0L, 0L, null, 0.0f,
                    app.jvm.ua0a.ⴷ(impl, -1275159421, RewardButtonContent(rewardAd, tag, 0)),
                    impl, 1572870, 60
                )
            }
            // Closes the outer column. Both conditional branches above close their own nodes, so
            // this pairs with the column opened first.
            ComposeHelpers.endLayout(impl, false, true, false, false)
        }
    }
}
