/*
 * Draws a box whose modifier is combined with alpha, and hands its content a color picked from
 * ContentColors by active. The color goes through app.jvm.ua0a.ₚ and is read back as a ValueState.
 * invoke first folds into the change flags whether the modifier changed. It then skips when those
 * flags and the composer allow it; otherwise it builds the box node and runs the content under
 * StyleProvider with that color and the current content text style.
 */
package rewarded

import aligns.AlignmentValues
import factories.NodeFactory
import graphics.PackedColor
import groups.GroupOps
import kotlin.jvm.internal.Lambda
import layouts.BoxPolicy
import materials.Materializer
import measure.LayoutPolicy
import nodes.NodeOps
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.LocalsMap
import runtime.NodeApplier
import runtime.UpdaterScope
import runtime.ValueState
import ui.UiModifier
import widgets.Widgets

/**
 * Box drawn at [alpha] whose [content] gets an animated content color,
 * taken from [colors] according to [active].
 */
class TintedBoxLambda(
    val alpha: Float,
    val colors: ContentColors,
    val active: Boolean,
    val content: Function2<Any?, Any?, Any?>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the modifier, p2 the composer and p3 the change flags; arguments of any other type
     * fail the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as UiModifier
        val composer = p2 as ComposerApi
        val changed = (p3 as Number).toInt()
        // When the caller left the modifier's bits (mask 0xe) unset, they are filled from
        // composer.changed: 4 if the modifier differs from last time, 2 if not. For example,
        // changed 16 with an unchanged modifier gives flags 18, and 18 masked with 0x5b is 18, so
        // the body is skipped if the composer is skipping. With a changed modifier the flags
        // become 20, which masks to 16, so the box renders.
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerCore).changed(modifier)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x5b) == 18 && (composer as ComposerCore).isSkipping()) {
            (composer as ComposerCore).skipToGroupEnd()
        } else {
            val alphaModifier: UiModifier = androidx.compose.ui.draw.u113c.㬌(modifier, alpha)
            val inner = content
            val core = composer as ComposerCore
            core.startGroup(733328855)
            val policy: LayoutPolicy = BoxPolicy.of(AlignmentValues.defaultBox, false, core)
            core.startGroup(-1323940314)
            val keyHash = core.keyHash
            val locals: LocalsMap = core.currentLocals()
            val factory: NodeFactory = NodeOps.factory
            val materializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(alphaModifier)
            // Only a NodeApplier can build the box node. Any other applier makes
            // Widgets.invalidApplier run, and the call then ends with a NullPointerException.
            if (core.applier !is NodeApplier) {
                Widgets.invalidApplier()
                throw NullPointerException()
            }
            core.startNode()
            if (core.inserting) {
                core.createNode(factory)
            } else {
                core.useNode()
            }
            app.jvm.ua0a.ṗ(core, policy, NodeOps.setPolicy)
            app.jvm.ua0a.ṗ(core, locals, NodeOps.setLocals)
            val setKeyHash: NodeSetter = NodeOps.setKeyHash
            // The key hash is written only on insertion, or when the remembered value no longer
            // matches it according to app.jvm.u4ab.ㇻ.
            if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                GroupOps.updateKeyHash(keyHash, core, keyHash, setKeyHash)
            }
            GroupOps.materializeIn(0, materializer, UpdaterScope(core), core, 2058660585)
            val tintColors = colors
            // The color is picked in its own group: activeColor when active, inactiveColor
            // otherwise. The value read from the resulting ValueState, not the raw pick, is what
            // gets passed on.
            core.startGroup(264799724)
            val color = if (active) tintColors.activeColor else tintColors.inactiveColor
            val colorState: ValueState = app.jvm.ua0a.ₚ(PackedColor(color), core)
            core.endGroup(false)
            // That color and the contentStyle of the TextStyles read from TextStylesLocal are
            // handed to StyleProvider together with the content lambda, which is invoked through
            // it.
            StyleProvider.provide(
                (colorState.getValue() as PackedColor).value,
                (core.consume(TextStylesLocal.local) as TextStyles).contentStyle,
                null, inner, core, 0, 4,
            )
            GroupOps.endGroups(core, false, true, false, false)
        }
        return Unit
    }
}
