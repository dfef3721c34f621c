/*
 * Renders one of four composable bodies, chosen by index: a content-color provider around inner
 * content, a header column, the rewarded-ad tips box with close and confirm actions, or an
 * icon/title row ending in a progress indicator or a switch. The constructors fill five untyped
 * fields whose meaning depends on index. invoke casts its composer and change flags and hands both
 * to render. Each body may first skip when the flags allow it. It then opens its layout nodes
 * through the same start, create-or-reuse, set-policy, set-locals and key-hash sequence, and
 * closes the groups it opened before returning.
 */
package rewarded

import aligns.AlignmentValues
import clicks.ConfirmClick
import com.lorbetix.step.R
import contents.DialogParts
import contents.StaticContents
import factories.NodeFactory
import fonts.FontWeights
import graphics.PackedColor
import graphics.SolidFill
import groups.GroupOps
import kotlin.jvm.internal.Lambda
import lambdas.ActionLambda
import lambdas.BrushLambda
import layouts.Arrangements
import layouts.ColumnPolicy
import layouts.RowPolicy
import layouts.RowScopeHolder
import locales.LocaleSource
import locales.Locales
import markers.EmptyMarker
import materials.Materializer
import measure.LayoutPolicy
import nodes.NodeOps
import palette.Palette
import progress.ProgressSpecs
import provide.LocalsProvider
import resources.ResourceOps
import resources.ScreenHost
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.LocalsMap
import runtime.NodeApplier
import runtime.ObservedState
import runtime.ValueState
import shapes.ShapeSpec
import shapes.ShapeValues
import states.DialogState
import surfaces.Surfaces
import toggles.ToggleLambda
import ui.BaseModifier
import ui.BoxAlignment
import ui.HorizontalAlignment
import ui.UiModifier
import ui.VerticalAlignment
import vectors.VectorImage
import widgets.Widgets

/**
 * Composable bodies sharing one class; [index] selects which body runs:
 * 0 provides a content color around inner content, 1 is a header column,
 * 2 is the rewarded-ad tips box, anything else is an icon/title row with
 * a progress indicator or a switch.
 */
class DialogContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by render. The values 0, 1 and 2 pick their own bodies, and every other
     * value falls through to the icon/title row. It is set at construction and never changed.
     */
    val index: Int
    /**
     * Together with source, detail and action, holds the per-branch arguments that render casts.
     * Index 0 reads a ValueState color, the inner content, a ContentSpec and a three-argument
     * lambda. Index 1 reads a header lambda, a title, a number and a click callback. Index 2 reads
     * a close callback, a ScreenHost, a confirm callback and a DialogState. Other indices read a
     * toggle callback, a VectorImage, a title and a subtitle. A value of the wrong type fails with
     * ClassCastException only when render runs.
     */
    val content: Any?
    val source: Any?
    val detail: Any?
    val action: Any?
    val loading: Boolean

    /**
     * Builds the header-column variant. index is fixed at 1, with title in source, detailNumber in
     * detail and onClick in action, matching the casts in render's branch 1.
     */
    constructor(
        content: Function2<Any?, Any?, Any?>?,
        title: String?,
        detailNumber: Int?,
        onClick: Function0<Any?>?,
        loading: Boolean,
    ) : super(2) {
        index = 1
        this.content = content
        source = title
        detail = detailNumber
        action = onClick
        this.loading = loading
    }

    /**
     * Builds the content-color variant with index 0. state must hold a PackedColor, because
     * render's branch 0 reads its value and casts it.
     */
    constructor(
        state: ObservedState?,
        content: Function2<Any?, Any?, Any?>?,
        spec: ContentSpec?,
        loading: Boolean,
        inner: Function3<Any?, Any?, Any?, Any?>?,
    ) : super(2) {
        index = 0
        source = state
        this.content = content
        detail = spec
        this.loading = loading
        action = inner
    }

    /**
     * General constructor used for index 2 and for the icon row. The caller supplies the index,
     * and the other arguments must follow the field layout that the chosen branch casts to; for
     * index 2 that is the close callback, the ScreenHost, the confirm callback and the
     * DialogState.
     */
    constructor(
        loading: Boolean,
        callback: Function0<Any?>?,
        content: Any?,
        detail: Any?,
        action: Any?,
        index: Int,
    ) : super(2) {
        this.index = index
        this.loading = loading
        source = callback
        this.content = content
        this.detail = detail
        this.action = action
    }

    /**
     * Every branch does the same thing. p1 must be a ComposerApi and p2 a Number holding the
     * change flags, otherwise the casts throw. render then picks the body by index, and the call
     * always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (index) {
            0 -> {
                render(p1 as ComposerApi, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                render(p1 as ComposerApi, (p2 as Number).toInt())
                return unit
            }
            2 -> {
                render(p1 as ComposerApi, (p2 as Number).toInt())
                return unit
            }
            else -> {
                render(p1 as ComposerApi, (p2 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Emits the body chosen by index into composer, with changed carrying the caller's change
     * flags. In every branch, when changed masked with 0xb equals 2 and the composer reports
     * skipping, nothing is emitted and the group is skipped. For example, changed 2 or 6 both mask
     * to 2 and may skip, while changed 3 masks to 3 and always renders.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: ComposerApi, changed: Int) {
        val boxAlign: BoxAlignment = AlignmentValues.defaultBox
        val centered: HorizontalAlignment = AlignmentValues.centeredHorizontally
        val spacing = androidx.work.u375a.Ꮀ
        val modifierRoot = BaseModifier.empty
        val zero: Int = 0
        val empty: EmptyMarker = AlignmentValues.emptyMarker
        // Fields are copied into locals once, so each branch casts from the same snapshot.
        val isLoading = loading
        val which = index
        val actionArg = action
        val detailArg = detail
        val contentArg = content
        val sourceArg = source
        when (which) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                // Reads the packed color out of the ValueState during composition and provides it
                // as ContentColorLocal. The InnerContent built from the remaining fields runs
                // inside that provision, wrapped through app.jvm.ua0a.ⴷ with key 667535631, so it
                // sees this color.
                LocalsProvider.provide(
                    ContentColorLocal.local.provides(
                        PackedColor.box(((sourceArg as ValueState).getValue() as PackedColor).value)
                    ),
                    app.jvm.ua0a.ⴷ(
                        composer, 667535631,
                        InnerContent(
                            contentArg as Function2<Any?, Any?, Any?>?,
                            detailArg as ContentSpec?,
                            loading,
                            actionArg as Function3<Any?, Any?, Any?, Any?>?,
                            1,
                        ),
                    ),
                    composer, 48,
                )
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                val fillWidth: UiModifier = app.jvm.ua0a.ޒ(modifierRoot)
                val header = contentArg as Function2<Any?, Any?, Any?>
                val title = sourceArg as String?
                val detailNumber = detailArg as Int?
                val onClick = actionArg as Function0<Any?>?
                val loadingFlag = loading
                val core = composer as ComposerCore
                // Opens the column's outer group, builds a horizontally centered column policy,
                // then opens a second group before the node is created. These stay open for the
                // children below and are closed by the spacerAndEnd call at the end of the branch.
                core.startGroup(-483455358)
                val policy: LayoutPolicy = ColumnPolicy.of(Arrangements.columnDefault, centered, core)
                core.startGroup(-1323940314)
                val keyHash = core.keyHash
                val locals: LocalsMap = core.currentLocals()
                val factory: NodeFactory = NodeOps.factory
                val materializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(fillWidth)
                // The node can only be built under a NodeApplier. Any other applier makes
                // Widgets.invalidApplier run, and the branch then ends with a
                // NullPointerException.
                if (core.applier !is NodeApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition (inserting) a new node is created from factory; on
                // recomposition the node already in this slot is reused. Either way, the policy
                // and locals set next are applied to it.
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, policy, NodeOps.setPolicy)
                app.jvm.ua0a.ṗ(core, locals, NodeOps.setLocals)
                val setKeyHash: NodeSetter = NodeOps.setKeyHash
                // The key hash is written only when inserting, or when the remembered value no
                // longer matches it according to app.jvm.u4ab.ㇻ. An unchanged hash therefore costs
                // no update on recomposition.
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    GroupOps.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                GroupOps.materialize(core, materializer, core, zero, 2058660585)
                // Children are emitted in this order: a spacer of 40, the header lambda called
                // with flags 0, the optional title row, and a closing spacer of 26.
                Widgets.verticalSpacer(spacing, 40f, core, 54)
                header.invoke(core, zero)
                // The title row sits in its own group, so the slot layout has the same shape
                // whether title is null or not. When title is null, detailNumber, onClick and
                // loadingFlag go unused.
                core.startGroup(928267305)
                if (title != null) {
                    app.jvm.u4ab.ᐞ(
                        title, detailNumber, onClick,
                        androidx.compose.foundation.layout.u113c.ᇧ(modifierRoot, 16f, 0.0f, 2), false, loadingFlag, core, 3072,
                        16,
                    )
                }
                core.endGroup(false)
                GroupOps.spacerAndEnd(spacing, 26f, core, 54, false, true, false, false)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                // Field layout for this branch: source closes, content is the ScreenHost, detail
                // confirms and action is the DialogState. As far as these casts go, any of the
                // four may be null.
                val onClose = sourceArg as Function0<Any?>?
                val host = contentArg as ScreenHost?
                val onConfirm = detailArg as Function0<Any?>?
                val dialogState = actionArg as DialogState?
                val core = composer as ComposerCore
                // The outer box is started by GroupOps.boxPolicyGroup, which receives both group
                // keys. It holds the optional close button, the dialog header and the tips column.
                val boxPolicy: LayoutPolicy = GroupOps.boxPolicyGroup(core, 733328855, boxAlign, false, core, -1323940314)
                val keyHash = core.keyHash
                val locals: LocalsMap = core.currentLocals()
                val factory: NodeFactory = NodeOps.factory
                val materializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(modifierRoot)
                // The applier check runs once here. The stored result is reused for the tips
                // column node further down, instead of reading the applier again.
                val validApplier = core.applier is NodeApplier
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                val setPolicy: NodeSetter = NodeOps.setPolicy
                app.jvm.ua0a.ṗ(core, boxPolicy, setPolicy)
                val setLocals: NodeSetter = NodeOps.setLocals
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash: NodeSetter = NodeOps.setKeyHash
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    GroupOps.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                GroupOps.materialize(core, materializer, core, zero, 2058660585)
                // boxScope is used only to place the close button at AlignmentValues.cornerEnd
                // inside the box.
                val boxScope = androidx.compose.foundation.layout.u5dd.㬌
                // This group is opened whether or not the close button is shown, so the box's
                // later children keep the same slot positions when loading changes.
                core.startGroup(-572193327)
                if (!isLoading) {
                    // The close button is only offered while nothing is loading.
                    core.startGroup(-572191165)
                    // The close lambda is remembered. A new ActionLambda wrapping onClose is
                    // created only when onClose changed or the slot still holds the empty marker,
                    // as on first composition. Otherwise the same instance is passed to
                    // IconButtonView again.
                    val closeChanged = core.changed(onClose)
                    var remembered: Any? = core.rememberedValue()
                    if (closeChanged || remembered === empty) {
                        remembered = ActionLambda(26, onClose)
                        core.updateRememberedValue(remembered)
                    }
                    val closeAction = remembered as Function0<Any?>
                    core.endGroup(false)
                    IconButtonView.show(
                        closeAction, boxScope.㬌(modifierRoot, AlignmentValues.cornerEnd), false, null,
                        StaticContents.closeIcon, core, 24576, 12,
                    )
                }
                core.endGroup(false)
                DialogParts.header(null, core, 0, 1)
                // The tips column takes its modifier from
                // androidx.compose.foundation.layout.u113c.㖋, called with 248 as its second value,
                // and centers its children horizontally.
                val topPadded: UiModifier = androidx.compose.foundation.layout.u113c.㖋(modifierRoot, 0.0f, 248f, 0.0f, 0.0f, 13)
                core.startGroup(-483455358)
                val columnPolicy: LayoutPolicy = ColumnPolicy.of(Arrangements.columnDefault, centered, core)
                core.startGroup(-1323940314)
                val columnKeyHash = core.keyHash
                val columnLocals: LocalsMap = core.currentLocals()
                val columnMaterializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(topPadded)
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, columnPolicy, setPolicy)
                app.jvm.ua0a.ṗ(core, columnLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), columnKeyHash)) {
                    GroupOps.updateKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
                }
                GroupOps.materialize(core, columnMaterializer, core, zero, 2058660585)
                // Column children, in order: the first tip text, a spacer, the loading surface or
                // the confirm button, a spacer, the second tip text, a spacer, and the rounded
                // footer surface.
                val firstTip = ResourceOps.string(R.string.rewarded_ad_tips_content_1, core)
                val tint = PackedColor.baseTint
                // The locale is read once and its primary tag compared with exactly ru-RU for both
                // tip texts. ru-RU gives sizes 17 and 15; any other tag gives 19 and 16.
                val localeSource: LocaleSource = Locales.current
                // Russian texts run longer, so they get a smaller font size.
                TextLabel.show(
                    firstTip, null, tint,
                    ResourceOps.sp(if (app.jvm.u4ab.ㇻ(localeSource.list().primary().tag(), "ru-RU")) 17 else 19),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, core, 384, 0, 131058,
                )
                val gap = 16f
                Widgets.verticalSpacer(spacing, gap, core, 54)
                // While loading, a surface filled with the base tint and showing
                // StaticContents.loadingBody takes the confirm button's place. Each alternative
                // has its own group key, so switching between them swaps the whole slot.
                if (isLoading) {
                    core.startGroup(-815328899)
                    val shape: ShapeSpec = ShapeValues.standard
                    Surfaces.draw(
                        androidx.compose.foundation.layout.u1b46.ᴈ(
                            androidx.compose.foundation.layout.u1b46.ᇧ(modifierRoot, 300f), 14f,
                        ),
                        shape, 0L, 0L, BrushLambda(4, SolidFill(tint)), 0.0f,
                        StaticContents.loadingBody, core, 1597446, 44,
                    )
                    core.endGroup(false)
                } else {
                    core.startGroup(-814687292)
                    // The button label comes from R.string.text_confirm, and its click is handled
                    // by a ConfirmClick built from host, onConfirm and dialogState.
                    Widgets.actionButton(
                        ResourceOps.string(R.string.text_confirm, core),
                        ConfirmClick(host, onConfirm, dialogState, 6),
                        androidx.compose.foundation.layout.u1b46.ᇧ(app.jvm.ua0a.ޒ(modifierRoot), 240f),
                        null, null, 0L, core, 0, 56,
                    )
                    core.endGroup(false)
                }
                Widgets.verticalSpacer(spacing, gap, core, 54)
                TextLabel.show(
                    ResourceOps.string(R.string.rewarded_ad_tips_content_2, core), null, tint,
                    if (app.jvm.u4ab.ㇻ(localeSource.list().primary().tag(), "ru-RU")) ResourceOps.sp(15)
                    else ResourceOps.sp(16),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, core,
                    384, 0, 131058,
                )
                Widgets.verticalSpacer(spacing, gap, core, 54)
                // The footer uses ShapeValues.rounded(22) and shows StaticContents.footerBody.
                Surfaces.draw(null, ShapeValues.rounded(22), 0L, 0L, null, 0.0f, StaticContents.footerBody, core, 1572864, 61)
                // There are two closing calls, one for each node sequence opened in this branch:
                // the first ends the tips column and the second the outer box.
                GroupOps.endGroups(core, false, true, false, false)
                GroupOps.endGroups(core, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val core = composer as ComposerCore
                    if (core.isSkipping()) {
                        core.skipToGroupEnd()
                        return
                    }
                }
                val centeredVertically: VerticalAlignment = AlignmentValues.centeredVertically
                // Field layout here: source is the toggle callback, content the icon, detail the
                // title and action the subtitle.
                val onToggle = sourceArg as Function0<Any?>?
                val icon = contentArg as VectorImage?
                val title = detailArg as String?
                val subtitle = actionArg as String?
                val core = composer as ComposerCore
                // Builds a vertically centered row. It holds a spacer of 4, a boxed icon, a text
                // column, then either a progress indicator or a switch, and a trailing spacer of
                // 20.
                core.startGroup(693286680)
                val rowPolicy: LayoutPolicy = RowPolicy.of(Arrangements.rowDefault, centeredVertically, core)
                core.startGroup(-1323940314)
                val keyHash = core.keyHash
                val locals: LocalsMap = core.currentLocals()
                val factory: NodeFactory = NodeOps.factory
                val materializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(modifierRoot)
                // As in branch 2, the applier is checked once, and the result guards both nested
                // nodes below.
                val validApplier = core.applier is NodeApplier
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                val setPolicy: NodeSetter = NodeOps.setPolicy
                app.jvm.ua0a.ṗ(core, rowPolicy, setPolicy)
                val setLocals: NodeSetter = NodeOps.setLocals
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash: NodeSetter = NodeOps.setKeyHash
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    GroupOps.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                GroupOps.materialize(core, materializer, core, zero, 2058660585)
                val rowScope = RowScopeHolder.instance
                Widgets.horizontalSpacer(rowScope, 4f, core, 54)
                // The icon gets its own box, whose modifier comes from
                // androidx.compose.foundation.layout.u113c.䁑 with 18 and 24. That box is closed
                // right after the icon is drawn.
                val iconPadding: UiModifier = androidx.compose.foundation.layout.u113c.䁑(modifierRoot, 18f, 24f)
                val boxPolicy: LayoutPolicy = GroupOps.boxPolicyGroup(core, 733328855, boxAlign, false, core, -1323940314)
                val boxKeyHash = core.keyHash
                val boxLocals: LocalsMap = core.currentLocals()
                val boxMaterializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(iconPadding)
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, boxPolicy, setPolicy)
                app.jvm.ua0a.ṗ(core, boxLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), boxKeyHash)) {
                    GroupOps.updateKeyHash(boxKeyHash, core, boxKeyHash, setKeyHash)
                }
                GroupOps.materialize(core, boxMaterializer, core, zero, 2058660585)
                val iconSize: UiModifier = androidx.compose.foundation.layout.u1b46.ἅ(modifierRoot, 28f)
                val iconTint: Long = Palette.iconTint
                // The progress indicator reuses the icon's tint, so both share Palette.iconTint.
                val indicatorTint: Long = iconTint
                IconView.icon(icon, null, iconSize, iconTint, core, 440, 0)
                GroupOps.endGroups(core, false, true, false, false)
                // The text column is the row's only child given a weight (1.0, with fill true).
                val weighted: UiModifier = rowScope.weight(modifierRoot, 1.0f, true)
                core.startGroup(-483455358)
                // The column is start-aligned. It holds the title at size 16, a spacer of 2, and
                // the subtitle at size 12 in FontWeights.secondary.
                val columnPolicy: LayoutPolicy = ColumnPolicy.of(Arrangements.columnDefault, AlignmentValues.startAligned, core)
                core.startGroup(-1323940314)
                val columnKeyHash = core.keyHash
                val columnLocals: LocalsMap = core.currentLocals()
                val columnMaterializer: Materializer = androidx.compose.ui.layout.u113c.ᰣ(weighted)
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, columnPolicy, setPolicy)
                app.jvm.ua0a.ṗ(core, columnLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), columnKeyHash)) {
                    GroupOps.updateKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
                }
                GroupOps.materialize(core, columnMaterializer, core, zero, 2058660585)
                TextLabel.show(
                    title, null, 0L, ResourceOps.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, core, 3072, 0, 131062,
                )
                Widgets.verticalSpacer(spacing, 2f, core, 54)
                TextLabel.show(
                    subtitle, null, 0L, ResourceOps.sp(12), null, FontWeights.secondary, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, core, 199680, 0, 131030,
                )
                GroupOps.endGroups(core, false, true, false, false)
                // While loading, a progress indicator framed by spacers of 8 and 10 replaces the
                // switch. Each alternative has its own group key.
                if (isLoading) {
                    core.startGroup(560147430)
                    Widgets.horizontalSpacer(rowScope, 8f, core, 54)
                    IconView.progress(ProgressSpecs.indicator(), null, indicatorTint, core, 48, 4)
                    Widgets.horizontalSpacer(rowScope, 10f, core, 54)
                    core.endGroup(false)
                } else {
                    core.startGroup(560438210)
                    core.startGroup(156627829)
                    // Same remember pattern as the close button. A new ToggleLambda wrapping
                    // onToggle is built only when onToggle changed or nothing is remembered yet,
                    // so ToggleSwitch receives one callback instance across recompositions.
                    val toggleChanged = core.changed(onToggle)
                    var remembered: Any? = core.rememberedValue()
                    if (toggleChanged || remembered === empty) {
                        remembered = ToggleLambda(4, onToggle)
                        core.updateRememberedValue(remembered)
                    }
                    val toggleAction = remembered as Function1<Any?, Any?>
                    core.endGroup(false)
                    ToggleSwitch.show(false, toggleAction, null, false, null, null, core, 6, 60)
                    core.endGroup(false)
                }
                Widgets.horizontalSpacer(rowScope, 20f, core, 54)
                // These four endGroup calls close the row, in the same false, true, false, false
                // order that GroupOps.endGroups receives elsewhere in this class.
                core.endGroup(false)
                core.endGroup(true)
                core.endGroup(false)
                core.endGroup(false)
                return
            }
        }
    }
}
