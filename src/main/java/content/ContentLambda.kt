/*
 * Renders several unrelated pieces of UI from one class: invoke switches on id, handles ids 0 to 3
 * and any id outside 0 to 8 itself, and passes ids 4 to 8 to renderContent. Each body works
 * against ComposerCore in the same order. First comes an optional skip check on the changed bits.
 * Next, remembered values are read between startGroup and endGroup and created only when the slot
 * holds UiConstants.EMPTY. Last, layout nodes are emitted: groups open, a node is created or
 * reused, measure policy, locals and key hash are pushed, children run and the groups close in
 * reverse. Id 2 returns a modifier and every other path returns UnitValue.INSTANCE.
 */
package content

import androidx.compose.foundation.layout.FillElement
import anim.Animations
import anim.ScreenController
import animation.AnimatableValue
import animation.Easings
import animation.Tween
import callbacks.Callback0
import callbacks.Callback1
import callbacks.Callback2
import callbacks.Callback3
import callbacks.ScopedContent
import collections.VisibleList
import com.lorbetix.step.R
import composeutil.ComposeHelpers
import constants.UiConstants
import core.UnitValue
import drawing.CursorDrawer
import effects.Effects
import errors.ComposeErrors
import gameone.GameOneController
import gameone.GameOneScreen
import gameone.GameOneState
import gamethree.GameThreeAction
import gamethree.GameThreeController
import gamethree.GameThreeState
import gametwo.GameTwoAction
import gametwo.GameTwoController
import gametwo.GameTwoScreen
import gametwo.GameTwoState
import handlers.ControllerLambda
import icons.NumberIcon
import lambdas.BinaryLambda
import layouts.LayoutFunctions
import layoutsupport.Arrangements
import layoutsupport.BoxPolicies
import layoutsupport.ColumnPolicies
import layoutsupport.ContentPadding
import lazyitems.ItemContentFactory
import lazyitems.ItemReusePolicy
import lazyitems.PrefetchState
import measure.SubcomposeState
import modifier.ModifierRoot
import modifier.UiModifier
import modifierlambdas.ModifierLambda
import navigation.BackStackEntry
import navigation.NavGraphHost
import nodes.NodeSetters
import noop.NoOps
import paint.ColorConstants
import paint.FillBrush
import paint.SolidFill
import providers.ProviderLambda
import range.SelectionRange
import resources.Painters
import routes.Screen
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.IntState
import runtime.IntStateImpl
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ValueState
import saveable.StateHolder
import scaling.ScaleModes
import screens.ScreenParts
import semantics.SemanticsModifiers
import support.FadeLaunch
import support.ScaleLaunch
import support.SemanticsBlock
import support.SourceTask
import support.StateSource
import textinput.CursorAlphaTask
import textinput.InputFocus
import textinput.StateUpdater
import textstate.Checks
import textstate.OffsetMap
import textstate.TextValue
import wallet.WalletSections
import wallet.WalletState

/**
 * Composable lambda bodies sharing one class; [id] selects which body runs,
 * the four captured values are interpreted per body.
 */
class ContentLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val id: Int,
) : app.jvm.u3abc(3), Callback3 {

    /**
     * Each branch casts scope, composerArg and changedArg to the types it expects, so a wrong
     * argument type for the current id fails with a ClassCastException. changedArg must always be
     * a Number. Any id that is negative or above 8 reaches the back-stack branch at the end.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only id 2 reassigns this. Id 3 passes it unchanged as the base of its layer call, so
        // that chain starts from ModifierRoot.EMPTY and not from scope.
        var modifier: UiModifier = ModifierRoot.EMPTY
        // rememberedValue is compared to this sentinel by identity; a match means the slot has
        // never been filled, so the value is built and stored once.
        val empty = UiConstants.EMPTY
        val done = UnitValue.INSTANCE
        val zero = 0
        when (id) {
            0 -> {
                val visibilityScope = scope as VisibilityScope
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                // If the low bits under mask 0xe are zero, 4 or 2 is ORed in from
                // hasChanged(visibilityScope), and the result is then masked with 0x5b. Example:
                // changed = 16 with hasChanged false gives 16 or 2 = 18, and 18 and 0x5b = 18, so
                // skipping is possible. With hasChanged true it gives 20, and 20 and 0x5b = 16, so
                // the body runs.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerCore).hasChanged(visibilityScope)) 4 else 2) else changed) and 0x5b)
                    == 18
                ) {
                    val skipping = composer as ComposerCore
                    // A matching mask alone does not skip; the composer must also report
                    // isSkipping, otherwise the body recomposes in full.
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return done
                    }
                }
                // Id 0 reads firstArg as the shared ContentTransitionScope, secondArg as the key
                // of this child, thirdArg as the VisibleList and fourthArg as the content to
                // render.
                val visibleList = thirdArg as VisibleList
                val rootScope = firstArg as ContentTransitionScope
                // The effect is keyed on visibilityScope, so a new scope disposes the old
                // DisposeEntry and registers a new one with the same list, key and root scope.
                Effects.disposableEffect(visibilityScope, DisposeEntry(visibleList, secondArg, rootScope, 0), composer)
                val targetSizes = rootScope.targetSizes
                // The child's target size is stored under its secondArg key in the root scope's
                // targetSizes on every recomposition, not only the first.
                targetSizes.put(secondArg, (visibilityScope as VisibilityScopeImpl).targetSize)
                val core = composer as ComposerCore
                // Remember idiom: the ContentScope is built once for this position and the same
                // instance is handed to the content on later passes.
                core.startGroup(-492369756)
                var contentScope = core.rememberedValue()
                if (contentScope === empty) {
                    contentScope = ContentScope()
                    core.updateRememberedValue(contentScope)
                }
                core.endGroup(false)
                (fourthArg as ScopedContent).render(contentScope as ContentScope, secondArg, core, zero)
                // The content renders with changed bits of zero.
                return done
            }
            // Id 1 builds a lazy layout. fourthArg is the item provider state, firstArg an
            // optional PrefetchState, secondArg the layout modifier and thirdArg the measure
            // policy.
            1 -> {
                val stateHolder = scope as StateHolder
                val composer = composerArg as ComposerApi
                (changedArg as Number).toInt()
                val itemProviderState = fourthArg as ValueState
                val core = composer as ComposerCore
                core.startGroup(-492369756)
                // The factory has no remember keys, so it is built once from the first stateHolder
                // and the provider lambda over itemProviderState. Later recompositions reuse it
                // even if those arguments differ.
                var factory = core.rememberedValue()
                if (factory === empty) {
                    val provider = ProviderLambda(itemProviderState, 1)
                    factory = ItemContentFactory(stateHolder, provider)
                    core.updateRememberedValue(factory)
                }
                core.endGroup(false)
                val itemContentFactory = factory as ItemContentFactory
                core.startGroup(-492369756)
                // The SubcomposeState and its reuse policy wrap the same remembered factory and
                // are also built only once.
                var layoutState = core.rememberedValue()
                if (layoutState === empty) {
                    val reusePolicy = ItemReusePolicy(itemContentFactory)
                    layoutState = SubcomposeState(reusePolicy)
                    core.updateRememberedValue(layoutState)
                }
                core.endGroup(false)
                val subcomposeState = layoutState as SubcomposeState
                val prefetchState = firstArg as PrefetchState?
                core.startGroup(-1523807258)
                // The group around this call is opened and closed on both paths, so the group
                // sequence is the same whether prefetchState is null or not.
                if (prefetchState != null) {
                    androidx.compose.foundation.lazy.layout.u5dd.㹒(prefetchState, itemContentFactory, subcomposeState, core, 576)
                }
                core.endGroup(false)
                val layoutModifier = secondArg as UiModifier
                val measurePolicy = thirdArg as Callback2
                core.startGroup(511388516)
                // Boolean or does not short-circuit, so both hasChanged calls run on every pass;
                // switching to || would skip the second call whenever the first returns true.
                val inputsChanged = core.hasChanged(itemContentFactory) or core.hasChanged(measurePolicy)
                var measureBlock = core.rememberedValue()
                // The measure block is rebuilt when the factory or the measure policy changed, or
                // on first composition, so it never holds a stale policy.
                if (inputsChanged || measureBlock === empty) {
                    measureBlock = BinaryLambda(5, itemContentFactory, measurePolicy)
                    core.updateRememberedValue(measureBlock)
                }
                core.endGroup(false)
                // The remembered state, caller modifier and measure block drive a subcompose
                // layout.
                LayoutFunctions.subcomposeLayout(subcomposeState, layoutModifier, measureBlock as Callback2, core, 8, 0)
                return done
            }
            // Id 2 builds a cursor modifier. scope is the base modifier, firstArg the brush,
            // secondArg the focus state, thirdArg the TextValue and fourthArg the OffsetMap.
            2 -> {
                val baseModifier = scope as UiModifier
                val composer = composerArg as ComposerApi
                (changedArg as Number).toInt()
                val core = composer as ComposerCore
                // This helper opens two groups and returns the remembered slot; the endGroup just
                // below closes the inner one and the endGroup before the return closes the outer
                // one.
                var alphaValue = ComposeHelpers.startGroupsAndRemember(core, 1634330012, -492369756)
                if (alphaValue === empty) {
                    // The cursor alpha animatable starts at 1.0f and survives recompositions
                    // because it is remembered without keys.
                    alphaValue = Animations.animatable(1.0f)
                    core.updateRememberedValue(alphaValue)
                }
                core.endGroup(false)
                val cursorAlpha = alphaValue as AnimatableValue
                val brush = firstArg as FillBrush
                // Only a SolidFill whose color equals ColorConstants.UNSPECIFIED counts as
                // unspecified; any other brush type counts as specified.
                val isBrushSpecified = !(brush is SolidFill && brush.color == ColorConstants.UNSPECIFIED)
                val focus = secondArg as InputFocus
                // The cursor is drawn only while focused with a collapsed selection
                if (focus.hasFocus()) {
                    val textValue = thirdArg as TextValue
                    // Both a collapsed selection and a specified brush are required; a selection
                    // spanning characters yields no cursor modifier.
                    if (SelectionRange.isCollapsed(textValue.selection) && isBrushSpecified) {
                        val selection = textValue.selection
                        val range = SelectionRange(selection)
                        val alphaTask = CursorAlphaTask(cursorAlpha, null)
                        // The effect is keyed on the text and the selection range, so editing or
                        // moving the caret restarts CursorAlphaTask on the same remembered
                        // animatable.
                        Effects.launchedEffectWithKeys(textValue.text, range, alphaTask, core)
                        val offsetMap = fourthArg as OffsetMap
                        // The CursorDrawer gets the shared alpha, offset map, text value, focus
                        // and brush, and the call's result becomes the returned modifier.
                        modifier = androidx.compose.ui.draw.u113c.ᴈ(
                            baseModifier,
                            CursorDrawer(cursorAlpha, offsetMap, textValue, focus, brush, 1)
                        )
                    }
                }
                // This closes the outer group from startGroupsAndRemember and runs on every path,
                // focused or not.
                core.endGroup(false)
                // When unfocused, when the selection is not collapsed or when the brush is
                // unspecified, the result is ModifierRoot.EMPTY rather than baseModifier.
                return modifier
            }
            // Id 3 wraps the scope content in an animated box. Unlike ids 0 and 4, its dirty check
            // uses hasChangedInstance on the content lambda.
            3 -> {
                val content = scope as Callback2
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerCore).hasChangedInstance(content)) 4 else 2) else changed
                // The same mask test as id 0: dirty and 0x5b must equal 18 and the composer must
                // be skipping before the body is skipped.
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return done
                    }
                }
                Checks.checkPresent(firstArg)
                Checks.checkPresent(secondArg)
                // The Boolean returned here chooses the timings and the starting values of both
                // animations below.
                val visible = app.jvm.u4ab.ㇻ(null, null)
                // Worked values: when visible with a list size other than 1, say 3, the specs are
                // Tween(150, 75). When visible with size 1 they are Tween(150, 0). When not
                // visible they are Tween(75, 0).
                var delay = 75
                val duration: Int
                if (visible) {
                    duration = 150
                } else {
                    duration = 75
                }
                // Because of the ||, the size of the list from thirdArg is read only when visible
                // is true.
                if (!visible || app.jvm.u4ab.ᭋ(thirdArg as List<*>).size == 1) {
                    delay = 0
                }
                val fadeEasing = Easings.FADE
                // The fade and scale specs share duration and delay and differ only in easing.
                val fadeSpec = Tween(duration, delay, fadeEasing)
                Checks.checkPresent(firstArg)
                val source = fourthArg as StateSource
                // This task over fourthArg is passed into the fade launch only; the scale launch
                // gets none.
                val sourceTask = SourceTask(3, null, source)
                val core = composer as ComposerCore
                // The fade animatable starts at 0.0f when visible and at 1.0f otherwise, and is
                // created only once.
                var alphaValue = ComposeHelpers.startGroupsAndRemember(core, 1016418159, -492369756)
                if (alphaValue === empty) {
                    alphaValue = Animations.animatable(if (!visible) 1.0f else 0.0f)
                    core.updateRememberedValue(alphaValue)
                }
                core.endGroup(false)
                val alpha = alphaValue as AnimatableValue
                // The launch is keyed on visible, so a change of that flag restarts it, while the
                // remembered animatable keeps its current value.
                Effects.launchedEffect(visible, FadeLaunch(alpha, visible, fadeSpec, sourceTask, null), core)
                val alphaState = alpha.valueState
                // This closes the outer group opened by startGroupsAndRemember for the fade part.
                core.endGroup(false)
                val scaleEasing = Easings.SCALE
                val scaleSpec = Tween(duration, delay, scaleEasing)
                // These two explicit opens build the same pair of groups as the helper used for
                // the fade.
                core.startGroup(2003504988)
                core.startGroup(-492369756)
                var scaleValue = core.rememberedValue()
                if (scaleValue === empty) {
                    // The scale starts at 0.8f when visible and at 1.0f otherwise.
                    scaleValue = Animations.animatable(if (!visible) 1.0f else 0.8f)
                    core.updateRememberedValue(scaleValue)
                }
                core.endGroup(false)
                val scale = scaleValue as AnimatableValue
                Effects.launchedEffect(visible, ScaleLaunch(scale, visible, scaleSpec, null), core)
                val scaleState = scale.valueState
                core.endGroup(false)
                // The scale state is read twice and the alpha state once here, during this body,
                // and the numbers are passed by value into the layer call.
                val layered = androidx.compose.ui.graphics.u113c.ᆒ(
                    modifier,
                    (scaleState.getValue() as Number).toFloat(), (scaleState.getValue() as Number).toFloat(),
                    (alphaState.getValue() as Number).toFloat(), 0.0f, null, false, 131064
                )
                Checks.checkPresent(firstArg)
                // The layered modifier gets a semantics block before it becomes the box's
                // modifier.
                val semanticsModifier = SemanticsModifiers.applySemantics(layered, false, SemanticsBlock(0))
                // From here a box node is emitted: outer group, measure rule with TOP_START,
                // reusable group, then the node itself.
                core.startGroup(733328855)
                val measureRule = BoxPolicies.rememberBoxPolicy(UiConstants.TOP_START, false, core)
                core.startGroup(-1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(semanticsModifier)
                // A composer whose applier is not a NodeApplier gets the invalidApplier call and a
                // thrown NullPointerException, and no node is started.
                if (core.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                // On first insertion the node is built with the constructor; on recomposition the
                // existing node is reused.
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                // The measure rule and locals go to ṗ together with their setters.
                app.jvm.ua0a.ṗ(core, measureRule, NodeSetters.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(core, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is pushed when inserting or when the check against the remembered
                // slot returns false.
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                // The materializer from the semantics modifier opens the content group of the
                // node.
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                // Only the content's own bits (dirty and 0xe) are passed on to the child lambda.
                content.invoke(core, dirty and 0xe)
                // The four closes must mirror the four opens in reverse order; adding or dropping
                // one unbalances every group after it.
                core.endGroup(false)
                core.endGroup(true)
                core.endGroup(false)
                core.endGroup(false)
                return done
            }
            // These ids share the ContentPadding scope and are handled in renderContent, which
            // switches on the same id.
            4, 5, 6, 7, 8 -> {
                renderContent(scope as ContentPadding, composerArg as ComposerApi, (changedArg as Number).toInt())
                return done
            }
            else -> {
                // Ids outside 0 to 8 render a navigation entry. thirdArg holds the back-enable
                // flag, fourthArg the controller for back presses, firstArg the screen controller
                // and secondArg the NavGraphHost.
                val entry = scope as BackStackEntry
                val composer = composerArg as ComposerApi
                (changedArg as Number).toInt()
                // The flag is read on each recomposition, so the back handler follows the current
                // state value.
                val enabled = (thirdArg as ValueState).getValue() as Boolean
                val controller = fourthArg as ScreenController
                // The back action is a ControllerLambda over fourthArg with code 25.
                ScreenParts.backHandler(enabled, ControllerLambda(controller, 25), composer, 0, 0)
                ScreenParts.entryContent(firstArg as ScreenController, secondArg as NavGraphHost, entry, composer, 584)
                return done
            }
        }
    }

    /**
     * Handles ids 4 to 8 from invoke, and its else branch serves id 8. The ids build different
     * screens but repeat the same box and column node emission sequence.
     */
    fun renderContent(padding: ContentPadding, composerArg: ComposerApi, changed: Int) {
        val startAlign = UiConstants.START
        val backgroundScale = ScaleModes.BACKGROUND
        val topStart = UiConstants.TOP_START
        val root = ModifierRoot.EMPTY
        val zero = 0
        val empty = UiConstants.EMPTY
        when (id) {
            4 -> {
                // The same mask test as in invoke: padding's change flag is folded in when the low
                // bits are zero, and the result masked with 0x5b must equal 18.
                if (((if ((changed and 0xe) == 0) changed or (if ((composerArg as ComposerCore).hasChanged(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipping = composerArg as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The padding from the scope is applied to the root modifier, and the result
                // becomes the box's modifier.
                val paddedModifier = androidx.compose.foundation.layout.u113c.ἅ(root, padding)
                val firstText = firstArg as String
                val secondText = secondArg as String
                // thirdArg is an array and fourthArg an IntState whose integer value is used as
                // the index into it.
                val values = thirdArg as Array<*>
                val selectedIndex = fourthArg as IntState
                val core = composerArg as ComposerCore
                // This helper opens the box group and the reusable group and returns the measure
                // rule for TOP_START.
                val measureRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(paddedModifier)
                if (core.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, measureRule, NodeSetters.SET_MEASURE_POLICY)
                app.jvm.ua0a.ṗ(core, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                // The index must be within the array, or an ArrayIndexOutOfBoundsException is
                // thrown; for a 3-element array only 0, 1 and 2 work. The state must also be an
                // IntStateImpl.
                app.jvm.ua0a.ࡠ(firstText, secondText, core, values[(selectedIndex as IntStateImpl).getIntValue()])
                core.endGroup(false)
                core.endGroup(true)
                core.endGroup(false)
                core.endGroup(false)
                return
            }
            5 -> {
                // This check uses mask 0x51 and never calls hasChanged on padding. Example:
                // changed = 16 gives 16, so skipping is possible; changed = 17 gives 17, so the
                // body runs.
                if ((changed and 0x51) == 16) {
                    val skipping = composerArg as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val core = composerArg as ComposerCore
                val measureRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(root)
                // The applier test is computed once and reused for the column node below.
                val isNodeApplier = core.applier is NodeApplier
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                app.jvm.ua0a.ṗ(core, measureRule, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                // The first box holds only the full-size background image drawn with the
                // BACKGROUND scale mode.
                val background = Painters.painterResource(R.drawable.bg_game1, core)
                val element: FillElement = androidx.compose.foundation.layout.u1b46.㹒
                androidx.compose.foundation.u113c.ཙ(background, null, element, null, backgroundScale, 0.0f, null, core, 25016, 104)
                // This helper closes the same four groups as the explicit endGroup calls used in
                // id 3.
                ComposeHelpers.endGroups(core, false, true, false, false)
                // For id 5, the captured values are the game state, back callback, controller and
                // a mutable value.
                val state = firstArg as GameOneState
                val onBack = secondArg as Callback0
                val controller = thirdArg as GameOneController
                val mutableValue = fourthArg as MutableValue
                // The column is emitted after the background box as its sibling, not inside it.
                core.startGroup(-483455358)
                val columnRule = ColumnPolicies.columnPolicy(Arrangements.TOP, startAlign, core)
                core.startGroup(-1323940314)
                val columnKeyHash = core.compoundKeyHash
                val columnLocals = core.currentLocals()
                val columnMaterializer = androidx.compose.ui.layout.u113c.ᰣ(root)
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, columnRule, setMeasurePolicy)
                app.jvm.ua0a.ṗ(core, columnLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, columnMaterializer, core, zero, 2058660585)
                // The top bar gets the two values read from state on this pass.
                GameOneScreen.topBar(state.primaryValue, state.secondaryValue, onBack, core, 0)
                // The board fills its space via the shared fill element and also receives the
                // mutable value.
                GameOneScreen.board(controller, state, mutableValue, element, core, 3144, 0)
                // This closes the column.
                ComposeHelpers.endGroups(core, false, true, false, false)
                return
            }
            // Id 6 gives the outer box the fill element rather than the root modifier.
            6 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composerArg as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val element: FillElement = androidx.compose.foundation.layout.u1b46.㹒
                val core = composerArg as ComposerCore
                val measureRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(element)
                val isNodeApplier = core.applier is NodeApplier
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                app.jvm.ua0a.ṗ(core, measureRule, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.bg_game2, core), null, element, null,
                    backgroundScale, 0.0f, null, core, 25016, 104
                )
                // This closes the background box, so the following box is its sibling.
                ComposeHelpers.endGroups(core, false, true, false, false)
                val onBack = secondArg as Callback0
                val gameState = thirdArg as ValueState
                // The second box holds the top bar and the title image.
                val innerRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val innerKeyHash = core.compoundKeyHash
                val innerLocals = core.currentLocals()
                val innerMaterializer = androidx.compose.ui.layout.u113c.ᰣ(root)
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, innerRule, setMeasurePolicy)
                app.jvm.ua0a.ṗ(core, innerLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), innerKeyHash)) {
                    ComposeHelpers.applyKeyHash(innerKeyHash, core, innerKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, innerMaterializer, core, zero, 2058660585)
                // While the game is locked the back action does nothing
                GameTwoScreen.topBar(if ((gameState.getValue() as GameTwoState).locked) NoOps.EMPTY_CLICK else onBack, core, 0)
                // The title image's modifier is the fill element plus ModifierLambda(19), followed
                // by a 㖋 call with 48.0f in its second value slot.
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.img_game2_title, core), null,
                    androidx.compose.foundation.layout.u113c.㖋(
                        ComposeErrors.thenBlock(androidx.compose.foundation.layout.u1b46.㬌, ModifierLambda(19)),
                        0.0f, 48.0f, 0.0f, 0.0f, 13
                    ),
                    null, null, 0.0f, null, core, 56, 120
                )
                // This closes the second box; the board below is emitted at the same level.
                ComposeHelpers.endGroups(core, false, true, false, false)
                val value = gameState.getValue() as GameTwoState
                val controller = firstArg as GameTwoController
                // The updater is remembered without keys, so it keeps wrapping the first
                // MutableValue even if fourthArg changes later.
                core.startGroup(-2001619972)
                val mutableValue = fourthArg as MutableValue
                var updater = core.rememberedValue()
                if (updater === empty) {
                    updater = StateUpdater(mutableValue, 11)
                    core.updateRememberedValue(updater)
                }
                val onUpdate = updater as Callback1
                core.endGroup(false)
                // The two GameTwoAction objects are created anew on every recomposition with codes
                // 0 and 1 over the same controller.
                GameTwoScreen.board(
                    value, controller, onUpdate, GameTwoAction(controller, 0), GameTwoAction(controller, 1),
                    ComposeErrors.thenBlock(element, ModifierLambda(20)), core, 448, 0
                )
                return
            }
            // Id 7 reads its arguments in a different order from id 6: onBack is firstArg and the
            // controller is secondArg.
            7 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composerArg as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val core = composerArg as ComposerCore
                val measureRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(root)
                val isNodeApplier = core.applier is NodeApplier
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                app.jvm.ua0a.ṗ(core, measureRule, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                val background = Painters.painterResource(R.drawable.bg_game3, core)
                val element: FillElement = androidx.compose.foundation.layout.u1b46.㹒
                androidx.compose.foundation.u113c.ཙ(background, null, element, null, backgroundScale, 0.0f, null, core, 25016, 104)
                // The light image is drawn in the same box after the background.
                androidx.compose.foundation.u113c.ཙ(
                    Painters.painterResource(R.drawable.img_game3_light, core), null,
                    androidx.compose.foundation.layout.u1b46.㬌, null, null, 0.0f, null, core, 440, 120
                )
                // This closes the background box; the column is its sibling.
                ComposeHelpers.endGroups(core, false, true, false, false)
                val onBack = firstArg as Callback0
                val controller = secondArg as GameThreeController
                val gameState = thirdArg as ValueState
                val mutableValue = fourthArg as MutableValue
                core.startGroup(-483455358)
                val columnRule = ColumnPolicies.columnPolicy(Arrangements.TOP, startAlign, core)
                core.startGroup(-1323940314)
                val columnKeyHash = core.compoundKeyHash
                val columnLocals = core.currentLocals()
                val columnMaterializer = androidx.compose.ui.layout.u113c.ᰣ(root)
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, columnRule, setMeasurePolicy)
                app.jvm.ua0a.ṗ(core, columnLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, columnMaterializer, core, zero, 2058660585)
                // The top bar call gets topValue read from the current game state and the back
                // callback.
                app.jvm.u4ab.㳫((gameState.getValue() as GameThreeState).topValue, onBack, core, 0)
                val value = gameState.getValue() as GameThreeState
                // As in id 6, the updater is built once from the first MutableValue, here with
                // code 12.
                core.startGroup(-1449417511)
                var updater = core.rememberedValue()
                if (updater === empty) {
                    updater = StateUpdater(mutableValue, 12)
                    core.updateRememberedValue(updater)
                }
                val onUpdate = updater as Callback1
                core.endGroup(false)
                // The board gets the current state, the remembered updater and two actions with
                // codes 0 and 1.
                app.jvm.u4ab.ᙆ(
                    value, onUpdate, GameThreeAction(controller, 0), GameThreeAction(controller, 1),
                    element, core, 24632, 0
                )
                // This closes the column.
                ComposeHelpers.endGroups(core, false, true, false, false)
                return
            }
            else -> {
                // For id 8, padding is folded into the skip check the same way as for id 4.
                if (((if ((changed and 0xe) == 0) changed or (if ((composerArg as ComposerCore).hasChanged(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipping = composerArg as ComposerCore
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The outer box fills its space with alpha 1.0f.
                val boxModifier = LayoutFunctions.withAlpha(androidx.compose.foundation.layout.u1b46.㹒, 1.0f)
                val core = composerArg as ComposerCore
                val measureRule = ComposeHelpers.startBoxPolicy(core, 733328855, topStart, false, core, -1323940314)
                val keyHash = core.compoundKeyHash
                val locals = core.currentLocals()
                val constructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.u113c.ᰣ(boxModifier)
                val isNodeApplier = core.applier is NodeApplier
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                app.jvm.ua0a.ṗ(core, measureRule, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                app.jvm.ua0a.ṗ(core, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, materializer, core, zero, 2058660585)
                val boxScope = androidx.compose.foundation.layout.u5dd.㬌
                // The NO_5 icon is placed in the box through BADGE_ALIGN, with 18.0f in the third
                // value slot of its 㖋 call.
                ScreenParts.numberIcon(
                    NumberIcon.NO_5,
                    boxScope.㬌(
                        androidx.compose.foundation.layout.u113c.㖋(root, 0.0f, 0.0f, 18.0f, 0.0f, 11),
                        UiConstants.BADGE_ALIGN
                    ),
                    0.0f, core, 6, 4
                )
                // This closes the icon box; the scrolling column is its sibling.
                ComposeHelpers.endGroups(core, false, true, false, false)
                // Of padding, only topPadding() feeds the layout, passed as the second value of
                // the 㖋 call.
                val scrollModifier = androidx.compose.foundation.layout.u113c.㖋(
                    androidx.compose.foundation.layout.u1b46.ᕹ(
                        androidx.compose.foundation.u113c.ἅ(root, androidx.compose.foundation.u113c.ᆒ(core))
                    ),
                    0.0f, padding.topPadding(), 0.0f, 0.0f, 13
                )
                val firstAction = firstArg as Callback0
                val secondAction = secondArg as Callback0
                val thirdAction = thirdArg as Callback0
                // The wallet state is read three times below, once per field.
                val walletState = fourthArg as ValueState
                core.startGroup(-483455358)
                val columnRule = ColumnPolicies.columnPolicy(Arrangements.TOP, startAlign, core)
                core.startGroup(-1323940314)
                val columnKeyHash = core.compoundKeyHash
                val columnLocals = core.currentLocals()
                val columnMaterializer = androidx.compose.ui.layout.u113c.ᰣ(scrollModifier)
                if (!isNodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                core.startNode()
                if (core.inserting) {
                    core.createNode(constructor)
                } else {
                    core.useNode()
                }
                app.jvm.ua0a.ṗ(core, columnRule, setMeasurePolicy)
                app.jvm.ua0a.ṗ(core, columnLocals, setLocals)
                if (core.inserting || !app.jvm.u4ab.ㇻ(core.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(core, columnMaterializer, core, zero, 2058660585)
                // The same spacer kind and 16.0f gap separate each section of the column.
                val spacerKind = androidx.work.u375a.Ꮀ
                val gap = 16.0f
                ComposeErrors.gap(spacerKind, gap, core, 54)
                val defaultStyle = WalletSections.DEFAULT_STYLE
                WalletSections.balanceCard(
                    (walletState.getValue() as WalletState).balance, (walletState.getValue() as WalletState).cash,
                    (walletState.getValue() as WalletState).rate, null, core, 0, 8
                )
                ComposeErrors.gap(spacerKind, gap, core, 54)
                // The three callbacks go to the action row in capture order.
                WalletSections.actionRow(firstAction, secondAction, thirdAction, null, core, 0, 8)
                ComposeErrors.gap(spacerKind, gap, core, 54)
                // The home screen section is given the "wallet" label.
                ScreenParts.screenSection(Screen.HomeScreen, "wallet", null, null, null, null, core, 54, 60)
                // A final element built from root and the 16.0f gap ends the column.
                androidx.compose.foundation.layout.u113c.ཙ(androidx.compose.foundation.layout.u1b46.ᴈ(root, gap), core)
                // These closes match the column's opens in reverse: content group, node, reusable
                // group and column group.
                core.endGroup(false)
                core.endGroup(true)
                core.endGroup(false)
                core.endGroup(false)
                return
            }
        }
    }
}
