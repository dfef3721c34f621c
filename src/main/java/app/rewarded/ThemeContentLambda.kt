/*
 * Packs several unrelated Compose bodies and one anchor-threshold calculation into a single
 * two-argument function class, where the variant field decides what invoke does. Variant 1 maps a
 * pair of positions to a Float. Every other variant forwards to renderContent, which casts the
 * untyped state, action and content fields to whatever its branch needs. The composable branches
 * share a pattern: they skip when the flags and composer allow it, then either call a helper or
 * emit a box, column or row node by hand through ComposerImpl. In those hand-built branches, group
 * starts and ends must stay paired, or the composer's group structure breaks.
 */
package app.rewarded

import android.content.Context
import app.alignment.Alignments
import app.animation.ContentHelpers
import app.anchors.Anchors
import app.bars.ActionLambda
import app.bars.TitleLambda
import app.compose.layout.Arrangements
import app.compose.layout.Boxes
import app.compose.layout.Columns
import app.compose.layout.Padding
import app.compose.layout.RowScopeImpl
import app.compose.layout.Rows
import app.dialogs.DialogSheetLambda
import app.draw.DrawLambda
import app.graphics.Background
import app.graphics.Color
import app.groups.GroupHelpers
import app.image.ImageSource
import app.navigation.NavEntry
import app.node.NodeOps
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ReadableState
import app.runtime.State
import app.screen.ScreenConfig
import app.screen.ScreenState
import app.screen.Screens
import app.style.ColorValue
import app.support.DialogController
import app.tags.Tags
import app.text.Units
import app.transitions.TransitionLambda
import app.ui.EmptyModifier
import app.unit.Density
import app.util.ComposeHelpers
import app.wallet.WalletComposeKt
import app.wallet.WalletViewState
import kotlin.jvm.internal.Lambda

/**
 * Several two-argument lambdas sharing one class; [variant] picks the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ThemeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The first constructor may store any value, and the second always stores 6. renderContent has
     * no branch for 1, because invoke handles 1 itself; values other than 0 to 6 take the else
     * branches.
     */
    val variant: Int
    /**
     * What these three hold depends on variant. For example, state is a State for 0, a Map for 1,
     * a Context for 4 and a NavEntry for the else branch.
     */
    val state: Any?
    val action: Any?
    val content: Any?

    constructor(state: Any?, action: Any?, content: Any?, variant: Int) : super(2) {
        this.variant = variant
        this.state = state
        this.action = action
        this.content = content
    }

    /**
     * Always selects the wallet branch; note its parameters come in a different order from the
     * first constructor.
     */
    constructor(action: Function0<*>?, content: Function0<*>?, state: ReadableState?) : super(2) {
        this.variant = 6
        this.action = action
        this.content = content
        this.state = state
    }

    /**
     * index carries the caller's changed flags, and scope must be a ComposerImpl wherever a branch
     * casts it. emptyModifier is used only by branches 4 and 5.
     */
    fun renderContent(scope: Composer?, index: Int) {
        val emptyModifier = EmptyModifier.INSTANCE
        when (variant) {
            0 -> {
                // The mask 0xb ignores the bit worth 4. Index 2 or 6 passes (6 and 0xb = 2) and
                // lets a skipping composer jump to the group end, while 3 does not pass (3 and 0xb
                // = 3).
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Provides the state's color to ContentColorLocal around a PaddedContent built
                // from the padding in action and the three-argument content, wrapped under a fixed
                // key.
                ContentHelpers.provideValue(
                    ContentColorLocal.local.provides(Color.of(((state as State).value as Color).value)),
                    app.jvm.ua0a.ⴷ(
                        scope, -1699085201,
                        PaddedContent(action as Padding?, content as Function3<*, *, *, *>?, 1)
                    ),
                    scope, 48
                )
            }

            2 -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Tags the modifier "border", then adds a drawing step built from the state's
                // color and the padding taken from action.
                val tagged = androidx.compose.ui.layout.u113c.㱫("border")
                val borderColor = ((state as ReadableState).value as ColorValue).value
                val padding = action as Padding?
                val modifier = androidx.compose.ui.draw.u113c.ᴈ(tagged, DrawLambda(borderColor, padding, 4))
                val child = content as Function2<Any?, Any?, Any?>?
                val impl = scope as ComposerImpl
                // Opens the box's groups and node by hand; the closing calls after child must
                // mirror these starts.
                impl.startReplaceableGroup(733328855)
                val policy = Boxes.rememberMeasurePolicy(Alignments.BOX_DEFAULT, true, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                // invalidApplier runs first, and the NullPointerException that follows stops
                // execution here with any other applier.
                if (impl.applier !is Applier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first composition a node is created from the factory; on recomposition the
                // existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.ṗ(impl, policy, NodeOps.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash is not rewritten on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.materialize(impl, materializer, impl, 0, 2058660585)
                impl.startReplaceableGroup(1661575907)
                // child may be null, in which case the box is emitted with no children.
                child?.invoke(impl, 0)
                GroupHelpers.endGroups(impl, false, false, true, false)
                impl.end(false)
            }

            3 -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Screens.show(
                    state as ScreenState?,
                    action as ScreenConfig?,
                    content as Function2<Any?, Any?, Any?>?,
                    scope, 72
                )
            }

            4 -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // In this branch state must be a Context, action the title String and content the
                // click callback.
                val context = state as Context?
                val title = action as String?
                val onAction = content as Function0<*>?
                val impl = scope as ComposerImpl
                // Emits a column with the same hand-built group and node sequence as the box
                // branch, closed by the single endGroups call.
                impl.startReplaceableGroup(-483455358)
                val policy = Columns.rememberMeasurePolicy(
                    Arrangements.columnArrangement, Alignments.COLUMN_DEFAULT, impl
                )
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(emptyModifier)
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
                app.jvm.ua0a.ṗ(impl, policy, NodeOps.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.materialize(impl, materializer, impl, 0, 2058660585)
                ComposeHelpers.setup(androidx.work.u375a.Ꮀ, ComposeHelpers.fromContext(context, impl), impl, 6)
                // The title and action lambdas are wrapped under fixed keys, the slots between
                // them are null, and the bar uses Color.BAR_BACKGROUND.
                Toolbars.toolbar(
                    app.jvm.ua0a.ⴷ(impl, 1830694547, TitleLambda(title, 3)), null,
                    app.jvm.ua0a.ⴷ(impl, 1561529169, ActionLambda(0, onAction)), null,
                    Color.BAR_BACKGROUND, 0L, 0, impl, 1597830, 42
                )
                GroupHelpers.endGroups(impl, false, true, false, false)
            }

            5 -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The row's modifier carries the Background from state, so the materializer below
                // is built from it rather than from the bare modifier.
                val background = androidx.compose.foundation.u113c.㹒(emptyModifier, state as Background?)
                val vertical = Alignments.ROW_DEFAULT
                val horizontal = Arrangements.rowArrangement
                val image = action as ImageSource?
                val label = content as String?
                val impl = scope as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = Rows.rememberMeasurePolicy(horizontal, vertical, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(background)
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
                app.jvm.ua0a.ṗ(impl, policy, NodeOps.setMeasurePolicy)
                app.jvm.ua0a.ṗ(impl, locals, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.materialize(impl, materializer, impl, 0, 2058660585)
                val rowScope = RowScopeImpl.INSTANCE
                // With an image, gaps of 8 and 4 surround it; without one, a single 16 gap stands
                // in. Each path opens and closes its own replaceable group under a distinct key,
                // so the composer can tell the two shapes apart when image switches between null
                // and non-null.
                if (image != null) {
                    impl.startReplaceableGroup(-2005847704)
                    ComposeHelpers.horizontalSpace(rowScope, 8, impl, 54)
                    androidx.compose.foundation.u113c.ཙ(
                        image, null,
                        androidx.compose.foundation.layout.u1b46.ἅ(emptyModifier, 15), null, null, 0.0f, null, impl, 440,
                        120
                    )
                    ComposeHelpers.horizontalSpace(rowScope, 4, impl, 54)
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(-2005567991)
                    ComposeHelpers.horizontalSpace(rowScope, 16, impl, 54)
                    impl.end(false)
                }
                // The label is drawn at 12 sp in Color.LABEL, and an 11 gap follows it at the
                // row's end.
                Texts.text(
                    label, androidx.compose.foundation.layout.u113c.ᇧ(emptyModifier, 0.0f, 2, 1), Color.LABEL,
                    Units.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    3504, 0, 131056
                )
                ComposeHelpers.horizontalSpace(rowScope, 11, impl, 54)
                // These four end calls close, innermost first, what the row opened above; the one
                // passing true closes the node started by startReusableNode.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }

            6 -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // value is read three times, once per field passed, and each read goes through the
                // state again.
                val walletState = state as State
                WalletComposeKt.walletActions(
                    (walletState.value as WalletViewState).coins,
                    (walletState.value as WalletViewState).exchangeUnit,
                    (walletState.value as WalletViewState).status,
                    action as Function0<*>?,
                    content as Function0<*>?,
                    scope, 0
                )
            }

            else -> {
                if ((index and 0xb) == 2) {
                    val impl = scope as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Runs animated content over the NavEntry, with a transition built from the
                // DialogController in action and the label "DialogContainer_entry". It is also
                // reached for variant 1 if renderContent is called directly.
                val tagged = Tags.tagged("dialog_container")
                ContentHelpers.animatedContent(
                    state as NavEntry?, tagged, TransitionLambda(action as DialogController?, 4), null,
                    "DialogContainer_entry", null,
                    app.jvm.ua0a.ⴷ(
                        scope, 2109211610,
                        DialogSheetLambda(content as Function3<*, *, *, *>?, 1)
                    ),
                    scope, 1597496, 40
                )
            }
        }
    }

    /**
     * Every variant except 1 returns Unit after composing; p2 must be a Number, or the cast
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            1 -> {
                // Both positions are mapped to anchor keys through the map in state. The action
                // function turns that key pair into a FixedThreshold, whose offset the Density in
                // content converts to pixels.
                val from = (p1 as Number).toFloat()
                val to = (p2 as Number).toFloat()
                val map = state as Map<*, *>?
                val fromKey = Anchors.keyFor(from, map)
                val toKey = Anchors.keyFor(to, map)
                val threshold = (action as Function2<Any?, Any?, Any?>).invoke(fromKey, toKey)
                val offset = (content as Density).toPx((threshold as FixedThreshold).offset)
                // Steps the offset from from toward to. With from 0, to 100 and a 20 px offset the
                // result is 20; with from 100 and to 0 it is 80; when from equals to, signum is 0
                // and from is returned.
                return Math.signum(to - from) * offset + from
            }

            2 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            3 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            4 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            5 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            6 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            else -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
