/*
 * Builds a column layout node by hand through the composer. It opens replaceable groups, creates
 * or reuses the node, and sets its measure policy, locals and key hash. It then emits a spacer,
 * the caller's content and, when a title is given, a clickable Surface whose content is a
 * LabelLambda for that title. Group starts and ends must stay paired in this order.
 */
package app.coins.ui

import align.Alignments
import androidx.compose.ui.Modifier as FillElement
import composition.ComposeSupport
import functions.BinaryAction
import functions.Callback
import groups.GroupHelper
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import node.NodeOps
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUpdater
import runtime.NodeApplier
import shape.Shapes
import ui.EmptyModifier
import widgets.ComposeWidgets

/**
 * Lays out the content in a column between two spacers, with an optional
 * clickable surface labelled with the title below it.
 */
class SectionCardLambda(
    val padding: Float,
    val content: BinaryAction, // content lambda to render inside
    val title: String?,        // optional label, null to hide
    val onDismiss: Callback,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the changed flags masked with 0xB equal 2 and the composer is skipping, the whole
        // body is skipped and the earlier output is kept.
        if (((p2 as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier
            val fill: FillElement = androidx.compose.foundation.layout.u1b46.㬌
            val onClick = onDismiss
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.Top, Alignments.Start, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val factory = NodeOps.Constructor
            val materialized = androidx.compose.ui.layout.u113c.ᰣ(fill)
            // Creating the node needs a NodeApplier. Any other applier is reported through
            // ComposeSupport.invalidApplier, and the call ends with a NullPointerException.
            if (impl.applier !is NodeApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // When inserting, a new node is made with NodeOps.Constructor; on recomposition the
            // existing node is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            app.jvm.ua0a.ṗ(impl, measurePolicy, NodeOps.SetMeasurePolicy)
            app.jvm.ua0a.ṗ(impl, locals, NodeOps.SetLocals)
            val setKeyHash = NodeOps.SetKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // compoundKeyHash, which avoids redundant updates.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelper.startContent(0, materialized, ComposerUpdater(impl), impl, 2058660585)
            val spacerModifier = androidx.work.u375a.Ꮀ
            val height = padding
            ComposeSupport.spacer(spacerModifier, height, impl, 6)
            content.invoke(impl, 0)
            // This group wraps only the optional Surface, and impl.end(false) closes it whether or
            // not title is null.
            impl.startReplaceableGroup(-1388109789)
            val label = title
            if (label != null) {
                val shape = Shapes.Round
                ComposeWidgets.Surface(
                    onClick,
                    app.jvm.ua0a.ޒ(modifier),
                    false,
                    shape,
                    0L,
                    0L,
                    null,
                    0,
                    null,
                    app.jvm.ua0a.ⴷ(impl, 1960098599, LabelLambda(label, 2)),
                    impl,
                    817889280,
                    372)
            }
            impl.end(false)
            GroupHelper.endColumn(spacerModifier, height, impl, 6, false, true, false, false)
        }
        return Unit
    }
}
