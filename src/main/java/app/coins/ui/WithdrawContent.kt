/*
 * Draws the withdraw panel as a column built call by call against the composer: a box with an
 * optional icon and a text surface, then an optional badge surface, then an optional dimmed
 * clickable layer. Each layout node takes the same order of calls: open groups, get a measure
 * policy, read key hash and locals, create or reuse the node, set policy, locals and key hash,
 * then materialize the modifier. ComposeGroups.endGroups later closes what each node opened.
 */
package app.coins.ui

import alignment.Alignments
import app.ads.max.MaxBadge
import app.ui.painter.Painter
import composables.Composables
import coroutines.Modifiers
import graphics.Colors
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import material.Surfaces
import modifier.DefaultModifier
import node.NodeSetters
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import shape.Shapes
import support.ComposeGroups
import theme.ShapeDefaults
import ui.window.WindowFlags

class WithdrawContent(
    val state: WindowFlags,
    val badge: MaxBadge?,
    val showButton: Boolean,
    val buttonAction: () -> Unit,
    val icon: Painter?,
    val progress: Float,
    val content: (Composer, Int) -> Unit,
    val title: String,
    val onRetry: () -> Unit,
    val message: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer is skipping, the body is not run
        // and the composer jumps to the group end, keeping the earlier output.
        if ((changed and 0x0000000B) == 0x00000002 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = DefaultModifier.INSTANCE
            // Fullscreen keeps the empty modifier; any other state gets the modifier from the next
            // branch, which the outer column receives at its materialize step.
            val modifier2 = if (state.isFullscreen) {
                emptyModifier
            } else {
                androidx.compose.foundation.layout.u113c.ᇧ(androidx.compose.foundation.layout.u1b46.㬌, 22, 0.0f, 2)
            }
            val composerImpl = composer as ComposerImpl

            // Outer column
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val factory = NodeSetters.CONSTRUCTOR
            val materializedModifier = androidx.compose.ui.layout.u113c.ᰣ(modifier2)
            // Checked once and reused for the box node; if the applier is not an Applier,
            // Composables.invalidApplier is called before any node is touched.
            val hasApplier = composerImpl.applier is Applier
            if (!hasApplier) {
                Composables.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A node is built from the shared factory only on first insertion; on recomposition
            // the existing node is reused and the setters below update it in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            app.jvm.ua0a.ṗ(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            app.jvm.ua0a.ṗ(composerImpl, localMap, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node skips this update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeGroups.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeGroups.materialize(0, materializedModifier, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val columnScope = androidx.work.u375a.Ꮀ

            // Box holding the icon and the main surface
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash2 = composerImpl.compoundKeyHash
            val localMap2 = composerImpl.currentCompositionLocalMap()
            val materializedModifier2 = androidx.compose.ui.layout.u113c.ᰣ(emptyModifier)
            if (!hasApplier) {
                Composables.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            app.jvm.ua0a.ṗ(composerImpl, boxPolicy, setMeasurePolicy)
            app.jvm.ua0a.ṗ(composerImpl, localMap2, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                ComposeGroups.updateKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            ComposeGroups.materialize(0, materializedModifier2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.u5dd.㬌
            // Opened and closed whether or not an icon exists, so the group layout is the same in
            // both cases.
            composerImpl.startReplaceableGroup(220953155)
            val painter = icon
            if (painter != null) {
                // An aspect ratio of 1.0 keeps the icon's width equal to its height.
                val imageModifier = Modifiers.aspectRatio(
                    boxScope.㬌(androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 78), Alignments.CENTER),
                    1.0f
                )
                androidx.compose.foundation.u113c.ཙ(painter, null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120)
            }
            composerImpl.end(false)
            // The surface moves down when the icon is shown
            val topPadding = if (painter != null) 36f else 0f
            val oval = ShapeDefaults.oval
            // Top padding is the only non-zero side: 36 with an icon, 0 without. The body comes
            // from TextContentLambda, built from progress, content, title and onRetry.
            Surfaces.surface(
                androidx.compose.foundation.layout.u113c.㖋(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                oval, 0L, 0L, null, 0.0f,
                app.jvm.ua0a.ⴷ(composerImpl, -1868267898, TextContentLambda(progress, content, title, onRetry)),
                composerImpl, 1572912, 60
            )
            // Closes the box's groups and node, so the badge and button that follow are children
            // of the outer column.
            ComposeGroups.endGroups(composerImpl, false, true, false, false)

            composerImpl.startReplaceableGroup(1851712598)
            val banner = badge
            if (banner != null) {
                // With a badge, a 12 spacer goes into the column first, then a surface rounded by
                // 10 whose body is BadgeContentLambda built from the badge and message; without
                // one, neither is added.
                Composables.spacer(columnScope, 12, composerImpl, 54)
                Surfaces.surface(
                    null, Shapes.rounded(10), 0L, 0L, null, 0.0f,
                    app.jvm.ua0a.ⴷ(composerImpl, -1111732920, BadgeContentLambda(banner, message, 1)),
                    composerImpl, 1572864, 61
                )
            }
            composerImpl.end(false)
            // Full-size clickable layer with a dimmed black background
            if (showButton) {
                // Clicks call buttonAction; the body is the shared OverlayLambdas.content drawn
                // over black at 0.8 alpha.
                Surfaces.clickableSurface(
                    buttonAction, app.jvm.ua0a.ޒ(emptyModifier), false, Shapes.DEFAULT,
                    Colors.withAlpha(Colors.BLACK, 0.8f), 0L, null, 0.0f, null, OverlayLambdas.content,
                    composerImpl, 805330944, 484
                )
            }
            // Closes the outer column's groups and node, matching the starts at the top of the
            // else branch.
            ComposeGroups.endGroups(composerImpl, false, true, false, false)
        }
    }
}
