/*
 * Implements one three-argument function object whose behaviour is chosen by branchIndex, with the
 * two captured values cast to different types in each branch. Branches 0 to 3 go through
 * createModifier and return a Modifier built from objects kept in composer slots. Branch 4 puts a
 * TypefaceSpan on a range of a Spannable. Branches 5 to 9 go through drawScreen, which lays out a
 * column for the permissions, transfer, reward, details or withdraw screen. Any other index
 * renders an approximate currency amount as text. The composer-driven branches read their objects
 * back from the composer and rebuild them only when the slot is empty or a key has changed; the
 * screen branches share one column-node setup and skip their body when the change flags and the
 * composer both allow it.
 */
package app.ui.compose

import analytics.Screen
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import animation.Animatable
import callbacks.ViewModelListener
import coloranimation.ColorAnimation
import coloranimation.ColorAnimationEffect
import colors.ColorValue
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.ui.screen.withdraw.WithdrawContent
import com.lorbetix.step.ui.screen.withdraw.WithdrawViewModel
import components.ComposeComponents
import defaults.ComposeDefaults
import details.DetailsAction
import details.DetailsCallback
import details.DetailsState
import details.DetailsViewModel
import effects.EffectHelpers
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import functions.TypefaceResolver
import gestures.PressGestureHandler
import graphics.ColorValues
import graphics.SolidColor
import groups.ComposerGroups
import helpers.ResourceReleaser
import interaction.InteractionSource
import interaction.MutableInteractionSource
import java.math.RoundingMode
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.Columns
import layout.PaddingValues
import nested.NestedScrollConnection
import nested.NestedScrollHolder
import node.UiNodeProperties
import node.ViewModelCallback
import painter.VectorPainters
import permissions.PermissionAction
import permissions.PermissionsState
import permissions.PermissionsViewModel
import readers.StateReader
import resources.ComposeResources
import reward.RewardActions
import reward.RewardViewModel
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableValue
import runtime.ObservedState
import runtime.ScopeCanceller
import screens.ScreenContents
import spans.TypefaceSpan
import style.SpanStyle
import transfer.TransferState
import transfer.TransferViewModel
import ui.EmptyModifier
import ui.Modifier
import util.TypeUtils
import vector.FillDefaults
import vector.VectorBuilder
import app.proxy.CoroutineHelper
import withdrawal.WithdrawAction
import withdrawal.WithdrawState

/**
 * Which arguments are cast, and which of capturedValue and capturedOther is read, depends wholly
 * on branchIndex. A caller must pair an index with values of the matching types, because a
 * mismatch throws a ClassCastException at the first cast. The class extends Lambda with arity 3 to
 * match Function3.
 */
class `ContentLambda`(
    val branchIndex: Int,
    val capturedValue: Any?,
    val capturedOther: Any?
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Dispatches on branchIndex. Branches 0 to 3 return the Modifier from createModifier, and
     * every other branch does its work as a side effect and returns Unit. p3 is read only from
     * branch 4 on, where it must be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val result = Unit
        val param1 = p1
        val param2 = p2
        val param3 = p3
        val composerCapture = capturedOther
        val outerParam = capturedValue
        return when (branchIndex) {
            0 -> createModifier(param1 as Modifier, param2 as Composer)
            1 -> createModifier(param1 as Modifier, param2 as Composer)
            2 -> createModifier(param1 as Modifier, param2 as Composer)
            3 -> createModifier(param1 as Modifier, param2 as Composer)
            4 -> {
                // Here p1 is the style, p2 and p3 are the span bounds, capturedValue is the
                // Spannable being styled and capturedOther is the TypefaceResolver.
                val spanStyle = param1 as SpanStyle
                val start = (param2 as Number).toInt()
                val end = (param3 as Number).toInt()
                val text = outerParam as Spannable
                val resolver = composerCapture as TypefaceResolver
                val fontFamily = spanStyle.fontFamily
                // Missing style attributes fall back before resolving: weight to
                // FontWeight.Normal, the style value to 0 and the synthesis value to 1. resolve
                // therefore always gets a weight, style and synthesis, while fontFamily is passed
                // as it is, possibly null.
                val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                // The resolver's result is cast to Typeface, so any other result type throws here
                // before a span is set.
                val typeface = resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                // Applies the typeface from start to end with flags 33. Start and end come
                // straight from the caller and must be valid indices into the Spannable, or
                // setSpan throws.
                text.setSpan(TypefaceSpan(typeface), start, end, 33)
                result
            }
            5 -> {
                // Branches 5 to 9 all delegate to drawScreen, which switches on branchIndex again
                // to pick the screen. p1 is the PaddingValues and p3 is the change flags as a
                // Number.
                drawScreen(param1 as PaddingValues, param2 as Composer, (param3 as Number).toInt())
                result
            }
            6 -> {
                drawScreen(param1 as PaddingValues, param2 as Composer, (param3 as Number).toInt())
                result
            }
            7 -> {
                drawScreen(param1 as PaddingValues, param2 as Composer, (param3 as Number).toInt())
                result
            }
            8 -> {
                drawScreen(param1 as PaddingValues, param2 as Composer, (param3 as Number).toInt())
                result
            }
            9 -> {
                drawScreen(param1 as PaddingValues, param2 as Composer, (param3 as Number).toInt())
                result
            }
            else -> {
                // Any other index renders the converted coin amount as a single text. p2 is the
                // composer and p3 its change flags; p1 is not read.
                val composer = param2 as Composer
                val changed = (param3 as Number).toInt()
                // Skipping is possible only when the flags masked with 0x51 equal exactly 16 and
                // the composer reports that it may skip. For example, changed 16 gives 16 and can
                // skip, while changed 17 gives 17 and always recomposes.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // capturedValue is the optional exchange unit, and capturedOther is the coin count
                // as Int?, treated as 0 when null.
                val exchangeUnit = outerParam as CoinsExchangeUnit?
                val ratio = if (exchangeUnit != null) exchangeUnit.one_unit_exchange_coins else 0f
                // Without an exchange unit, coins per unit become 0 and the unit size becomes 1,
                // which leads to an empty amount below.
                val sourceRatio = if (exchangeUnit != null) exchangeUnit.currency_unit_size else 1
                // Counts the characters of the unit size: 1 to 9 give 1 digit, 10 to 99 give 2,
                // and anything larger gives 3 or more.
                val digits = sourceRatio.toString().length
                // Fewer decimals the larger the currency unit size is.
                val decimals = if (digits != 1) {
                    // Unit size 1 keeps 2 decimals, 10 keeps 1, and 100 or more keeps 0.
                    if (digits != 2) 0 else 1
                } else 2
                // The amount is coins divided by coins per unit, times the unit size, rounded down
                // to the chosen decimals. For example, 1500 coins at 1000 coins per unit with size
                // 1 gives 1.5 at 2 decimals; with size 100 it gives 150 at 0 decimals. A ratio of
                // 0 leaves the amount empty instead of dividing by zero.
                val finalString = if (ratio == 0f) ""
                else TypeUtils.round(
                    ((composerCapture as Int?) ?: 0) / ratio * sourceRatio,
                    decimals,
                    RoundingMode.DOWN
                ).let {
                    // With no decimals the rounded value is turned into an Int, so its string has
                    // no fractional part.
                    if (decimals == 0) it.toInt()
                    else it
                }.toString()
                // The currency text goes before the amount only when the exchange unit's flag says
                // so; otherwise it follows the amount, and with no exchange unit null is passed as
                // the currency text. The text is drawn in ColorValues.chipText at 17 sp.
                CoroutineHelper.text(
                    if (exchangeUnit != null && exchangeUnit.currency_text_placement_is_start)
                        ResourceReleaser.format("≈", exchangeUnit.currency_text, finalString)
                    else
                        ResourceReleaser.format("≈", finalString, exchangeUnit?.currency_text),
                    null,
                    ColorValues.chipText,
                    ComposeResources.sp(17),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    3456,
                    0,
                    131058
                )
                result
            }
        }
    }

    /**
     * Emits one column screen into the composer for branchIndex 5 to 8, and any other index takes
     * the withdraw branch. Each branch repeats the same steps: fold in whether the padding
     * changed, possibly skip, build the column modifier, open two replaceable groups, and create
     * or reuse the layout node. It then sets the node's measure policy, composition locals and key
     * hash, starts the content, emits the children and finishes with ComposerGroups.endColumn or
     * endColumnWithSpacer. composerModifier carries the change flags.
     */
    fun drawScreen(additional: PaddingValues, composer: Composer, composerModifier: Int) {
        // These locals are shared by every branch: spacerTarget goes to the spacer calls, and
        // skippableChanged stays 0 and is what each branch passes to startContent.
        val spacerTarget = androidx.work.u375a.`Ꮀ`
        val start = ComposeDefaults.start
        val modifierRoot = EmptyModifier.INSTANCE
        val skippableChanged: Int = 0
        val param1 = additional
        val param2 = composer
        val param3 = composerModifier
        val composerCapture = capturedOther
        val outerParam = capturedValue
        when (branchIndex) {
            // Permissions screen: capturedValue is the observed PermissionsState and capturedOther
            // is the PermissionsViewModel.
            5 -> {
                // If the caller left bits 0x0e clear, the padding is marked 4 when the composer
                // reports it changed and 2 otherwise. For example, flags 16 with an unchanged
                // padding give 18, which passes the skip test below, while flags 0 give 2, which
                // never skips.
                val dirty = if ((param3 and 0xe) == 0) param3 or (if ((param2 as ComposerImpl).changed(param1)) 4 else 2) else param3
                // The body is skipped only when dirty masked with 0x5b is exactly 18 and the
                // composer is skipping. In that case the method returns without emitting anything.
                if ((dirty and 0x5b) == 18) {
                    val skipping = param2 as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The padding is applied to the empty modifier root and then combined with a value
                // derived from the composer.
                val columnModifier = androidx.compose.foundation.u113c.`ἅ`(
                    androidx.compose.foundation.layout.u113c.`ἅ`(modifierRoot, param1),
                    androidx.compose.foundation.u113c.`ᆒ`(param2)
                )
                val permissionsState = outerParam as ObservedState
                val viewModel = composerCapture as PermissionsViewModel
                val impl = param2 as ComposerImpl
                // Both replaceable groups are opened here, and nothing in this branch closes them
                // directly. The final ComposerGroups call comes after all the children.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = UiNodeProperties.constructor
                val content = androidx.compose.ui.layout.u113c.`ᰣ`(columnModifier)
                // The applier type is checked before any node work, and
                // ComposeComponents.invalidApplier is called when it does not match.
                if (impl.applier !is Applier) {
                    ComposeComponents.invalidApplier()
                }
                // While inserting, a new node is built from UiNodeProperties.constructor;
                // otherwise the existing node is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Pushes the current measure policy and composition local map onto the node
                // through the setters in UiNodeProperties.
                app.jvm.ua0a.`ṗ`(impl, measurePolicy, UiNodeProperties.setMeasurePolicy)
                app.jvm.ua0a.`ṗ`(impl, localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from compoundKeyHash, so an unchanged hash causes no node update.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Starts the column content, and the children below are emitted inside it.
                ComposerGroups.startContent(impl, content, impl, skippableChanged, 2058660585)
                // The value 16 is used for the vertical gaps and is also passed with the modifier
                // of each permission row.
                val spacing = 16f
                ComposeComponents.verticalSpace(spacerTarget, spacing, impl, 54)
                // Each permission row reads the current state value and gets a PermissionAction on
                // the view model with its own index: 3 for activity recognition, 4 for battery
                // optimisation and 5 for notifications.
                ComposeComponents.permissionItem(
                    (permissionsState.value as PermissionsState).activityRecognition,
                    VectorPainters.rememberPainter(ComposeComponents.activityIcon(), impl),
                    ComposeResources.stringResource(R.string.permissions_required_text_physical_activity, impl),
                    ComposeResources.stringResource(R.string.permissions_required_text_track_your_fitness_movements, impl),
                    PermissionAction(viewModel, 3),
                    androidx.compose.foundation.layout.u113c.`ᇧ`(modifierRoot, spacing, 0f, 2),
                    impl, 196672, 0
                )
                ComposeComponents.verticalSpace(spacerTarget, spacing, impl, 54)
                val batteryIgnored = (permissionsState.value as PermissionsState).batteryOptimizationIgnored
                var batteryIcon = ComposeResources.batteryChargingIcon
                // The battery icon is built once and cached.
                if (batteryIcon == null) {
                    // Describes a 24 by 24 vector named Rounded.BatteryChargingFull, filled with
                    // solid black, from one path with two closed subpaths.
                    val builder = VectorBuilder("Rounded.BatteryChargingFull", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = FillDefaults.defaultFillType
                    val fill = SolidColor(ColorValues.black)
                    val path = ComposeUtils.startPath(15.67f, 4f, 14f, 4f)
                    path.lineTo(14f, 3f)
                    path.curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                    path.horizontalLineToRelative(-2f)
                    path.curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
                    path.verticalLineToRelative(1f)
                    path.lineTo(8.33f, 4f)
                    path.curveTo(7.6f, 4f, 7f, 4.6f, 7f, 5.33f)
                    path.verticalLineToRelative(15.33f)
                    path.curveTo(7f, 21.4f, 7.6f, 22f, 8.34f, 22f)
                    path.horizontalLineToRelative(7.32f)
                    path.curveToRelative(0.74f, 0f, 1.34f, -0.6f, 1.34f, -1.33f)
                    path.lineTo(17f, 5.33f)
                    path.curveTo(17f, 4.6f, 16.4f, 4f, 15.67f, 4f)
                    path.close()
                    path.moveTo(14.61f, 13.24f)
                    path.lineToRelative(-2.67f, 5f)
                    path.curveToRelative(-0.24f, 0.45f, -0.94f, 0.28f, -0.94f, -0.24f)
                    path.verticalLineToRelative(-3.5f)
                    path.lineTo(9.83f, 14.5f)
                    path.curveToRelative(-0.38f, 0f, -0.62f, -0.4f, -0.44f, -0.74f)
                    path.lineToRelative(2.67f, -5f)
                    path.curveToRelative(0.24f, -0.45f, 0.94f, -0.28f, 0.94f, 0.24f)
                    path.verticalLineToRelative(3.5f)
                    path.horizontalLineToRelative(1.17f)
                    path.curveToRelative(0.37f, 0f, 0.62f, 0.4f, 0.44f, 0.74f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1f, 0, 2, 1f)
                    // The built image is stored in the shared ComposeResources field, so later
                    // compositions reuse it instead of rebuilding the path.
                    batteryIcon = builder.build()
                    ComposeResources.batteryChargingIcon = batteryIcon
                }
                // The battery row uses the flag read before the icon was built rather than reading
                // the state again.
                ComposeComponents.permissionItem(
                    batteryIgnored,
                    VectorPainters.rememberPainter(batteryIcon, impl),
                    ComposeResources.stringResource(R.string.text_protected_app, impl),
                    ComposeResources.stringResource(R.string.text_ignore_battery_optimization, impl),
                    PermissionAction(viewModel, 4),
                    androidx.compose.foundation.layout.u113c.`ᇧ`(modifierRoot, spacing, 0f, 2),
                    impl, 196672, 0
                )
                ComposeComponents.verticalSpace(spacerTarget, spacing, impl, 54)
                ComposeComponents.permissionItem(
                    (permissionsState.value as PermissionsState).notificationsEnabled,
                    VectorPainters.rememberPainter(app.jvm.ua0a.`ᧈ`(), impl),
                    ComposeResources.stringResource(R.string.text_notification, impl),
                    ComposeResources.stringResource(R.string.notify_when_your_coin_amount_changes, impl),
                    PermissionAction(viewModel, 5),
                    androidx.compose.foundation.layout.u113c.`ᇧ`(modifierRoot, spacing, 0f, 2),
                    impl, 196672, 0
                )
                ComposeComponents.verticalSpace(spacerTarget, spacing, impl, 54)
                // Reports the home screen under the manage_permissions name whenever this branch
                // runs without skipping.
                TypeUtils.trackScreen(Screen.HomeScreen, "manage_permissions", null, null, null, null, impl, 54, 60)
                // This screen ends with the spacer variant, while the transfer and details screens
                // end with endColumn.
                ComposerGroups.endColumnWithSpacer(spacerTarget, spacing, impl, 54, false, true, false, false)
                return
            }
            // Transfer screen: capturedValue is the observed TransferState and capturedOther is
            // the TransferViewModel.
            6 -> {
                val dirty = if ((param3 and 0xe) == 0) param3 or (if ((param2 as ComposerImpl).changed(param1)) 4 else 2) else param3
                if ((dirty and 0x5b) == 18) {
                    val skipping = param2 as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Unlike the other screens, only the top inset of the padding is used here; start,
                // end and bottom are passed as 0.
                val columnModifier = androidx.compose.foundation.layout.u113c.`㖋`(
                    androidx.compose.foundation.u113c.`ἅ`(
                        androidx.compose.foundation.layout.u1b46.`㹒`,
                        androidx.compose.foundation.u113c.`ᆒ`(param2)
                    ),
                    0f, param1.calculateTopPadding(), 0f, 0f, 13
                )
                val transferState = outerParam as ObservedState
                val viewModel = composerCapture as TransferViewModel
                val impl = param2 as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = UiNodeProperties.constructor
                val content = androidx.compose.ui.layout.u113c.`ᰣ`(columnModifier)
                if (impl.applier !is Applier) {
                    ComposeComponents.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.`ṗ`(impl, measurePolicy, UiNodeProperties.setMeasurePolicy)
                app.jvm.ua0a.`ṗ`(impl, localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerGroups.startContent(impl, content, impl, skippableChanged, 2058660585)
                // Passes four fields of TransferState, each from a separate read of the observed
                // value, plus callbacks on the view model with indices 20 and 19.
                ScreenContents.transferContent(
                    (transferState.value as TransferState).primary,
                    (transferState.value as TransferState).secondary,
                    (transferState.value as TransferState).tertiary,
                    (transferState.value as TransferState).quaternary,
                    ViewModelCallback(viewModel, 20),
                    ViewModelListener(viewModel, 19),
                    null, impl, 0, 64
                )
                androidx.compose.foundation.layout.u113c.`ཙ`(
                    androidx.compose.foundation.layout.u1b46.`ᴈ`(modifierRoot, 16f),
                    impl
                )
                // Reports RedeemedScreen under the withdraw_transfer name after the content has
                // been emitted.
                TypeUtils.trackScreen(Screen.RedeemedScreen, "withdraw_transfer", null, null, null, null, impl, 54, 60)
                ComposerGroups.endColumn(impl, false, true, false, false)
                return
            }
            // Reward screen: here the roles swap, so capturedValue is the RewardViewModel and
            // capturedOther is the RewardActions.
            7 -> {
                val dirty = if ((param3 and 0xe) == 0) param3 or (if ((param2 as ComposerImpl).changed(param1)) 4 else 2) else param3
                if ((dirty and 0x5b) == 18) {
                    val skipping = param2 as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.u113c.`ἅ`(
                    androidx.compose.foundation.layout.u1b46.`ᕹ`(
                        androidx.compose.foundation.layout.u113c.`ἅ`(modifierRoot, param1)
                    ),
                    androidx.compose.foundation.u113c.`ᆒ`(param2)
                )
                val viewModel = outerParam as RewardViewModel
                val actions = composerCapture as RewardActions
                val impl = param2 as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = UiNodeProperties.constructor
                val content = androidx.compose.ui.layout.u113c.`ᰣ`(columnModifier)
                if (impl.applier !is Applier) {
                    ComposeComponents.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.`ṗ`(impl, measurePolicy, UiNodeProperties.setMeasurePolicy)
                app.jvm.ua0a.`ṗ`(impl, localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerGroups.startContent(impl, content, impl, skippableChanged, 2058660585)
                // The screen is reported before the reward content is emitted, unlike the transfer
                // and withdraw branches.
                TypeUtils.trackScreen(Screen.WithdrawScreen, "reward", null, null, null, null, impl, 54, 60)
                app.jvm.ua0a.`ಯ`(viewModel, actions, null, impl, 72, 4)
                // This screen ends with a 16 spacer.
                ComposerGroups.endColumnWithSpacer(spacerTarget, 16f, impl, 54, false, true, false, false)
                return
            }
            // Details screen: capturedValue is the DetailsViewModel and capturedOther is the
            // observed DetailsState.
            8 -> {
                val dirty = if ((param3 and 0xe) == 0) param3 or (if ((param2 as ComposerImpl).changed(param1)) 4 else 2) else param3
                if ((dirty and 0x5b) == 18) {
                    val skipping = param2 as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.u113c.`ἅ`(
                    androidx.compose.foundation.layout.u1b46.`ᕹ`(
                        androidx.compose.foundation.layout.u113c.`ἅ`(modifierRoot, param1)
                    ),
                    androidx.compose.foundation.u113c.`ᆒ`(param2)
                )
                val viewModel = outerParam as DetailsViewModel
                val detailsState = composerCapture as ObservedState
                val impl = param2 as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = UiNodeProperties.constructor
                val content = androidx.compose.ui.layout.u113c.`ᰣ`(columnModifier)
                if (impl.applier !is Applier) {
                    ComposeComponents.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.`ṗ`(impl, measurePolicy, UiNodeProperties.setMeasurePolicy)
                app.jvm.ua0a.`ṗ`(impl, localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerGroups.startContent(impl, content, impl, skippableChanged, 2058660585)
                // Seven state fields are forwarded, and two DetailsAction wrappers with indices 0
                // and 1, plus one DetailsCallback, route events to the view model. This branch
                // reports no screen.
                ScreenContents.detailsContent(
                    (detailsState.value as DetailsState).first,
                    (detailsState.value as DetailsState).second,
                    (detailsState.value as DetailsState).third,
                    (detailsState.value as DetailsState).fourth,
                    (detailsState.value as DetailsState).fifth,
                    (detailsState.value as DetailsState).sixth,
                    (detailsState.value as DetailsState).seventh,
                    DetailsAction(viewModel, 0),
                    DetailsCallback(viewModel),
                    DetailsAction(viewModel, 1),
                    null, impl, 584, 0, 1024
                )
                ComposerGroups.endColumn(impl, false, true, false, false)
                return
            }
            else -> {
                val dirty = if ((param3 and 0xe) == 0) param3 or (if ((param2 as ComposerImpl).changed(param1)) 4 else 2) else param3
                if ((dirty and 0x5b) == 18) {
                    val skipping = param2 as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.u113c.`ἅ`(
                    androidx.compose.foundation.layout.u1b46.`ᕹ`(
                        androidx.compose.foundation.layout.u113c.`ἅ`(modifierRoot, param1)
                    ),
                    androidx.compose.foundation.u113c.`ᆒ`(param2)
                )
                // Withdraw screen, reached for index 9 and any index not handled above:
                // capturedValue is the WithdrawViewModel and capturedOther is the observed
                // WithdrawState.
                val viewModel = outerParam as WithdrawViewModel
                val withdrawState = composerCapture as ObservedState
                val impl = param2 as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = UiNodeProperties.constructor
                val content = androidx.compose.ui.layout.u113c.`ᰣ`(columnModifier)
                if (impl.applier !is Applier) {
                    ComposeComponents.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                app.jvm.ua0a.`ṗ`(impl, measurePolicy, UiNodeProperties.setMeasurePolicy)
                app.jvm.ua0a.`ṗ`(impl, localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerGroups.startContent(impl, content, impl, skippableChanged, 2058660585)
                val exchangeUnit = (withdrawState.value as WithdrawState).exchangeUnit
                // A missing exchange unit, or a null currency_text, gives empty currency text, and
                // a missing unit also gives a false placement flag.
                val currencyText = exchangeUnit?.currency_text ?: ""
                val exchangeUnit1 = (withdrawState.value as WithdrawState).exchangeUnit
                WithdrawContent.content(
                    currencyText,
                    exchangeUnit1 != null && exchangeUnit1.currency_text_placement_is_start,
                    (withdrawState.value as WithdrawState).isOrganic,
                    (withdrawState.value as WithdrawState).withdrawInfo,
                    WithdrawAction(viewModel),
                    null, impl, 4096, 32
                )
                ComposeComponents.verticalSpace(spacerTarget, 16f, impl, 54)
                // The screen is reported only once isOrganic is known: true reports
                // withdraw_organic and false reports withdraw_paid. While isOrganic is null,
                // nothing is reported.
                if ((withdrawState.value as WithdrawState).isOrganic != null) {
                    val organic = (withdrawState.value as WithdrawState).isOrganic
                    val screenEvent = if (organic == true) "withdraw_organic"
                    else if (organic == false) "withdraw_paid" else ""
                    TypeUtils.trackScreen(Screen.WithdrawScreen, screenEvent, null, null, null, null, impl, 6, 60)
                }
                ComposerGroups.endColumn(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Builds and returns a Modifier for branches 0 to 2, and any other index takes the
     * nested-scroll branch. Each branch keeps its objects in composer slots, where a slot equal to
     * ComposeDefaults.empty means nothing has been stored yet. An object is rebuilt only then, or
     * when a key it depends on reports changed.
     */
    fun createModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = ComposeDefaults.empty
        val composerCapture = capturedOther
        val outerParam = capturedValue
        return when (branchIndex) {
            0 -> {
                // Indication branch: capturedValue is an optional Indication, defaulting to
                // DefaultIndication.INSTANCE, and capturedOther is the InteractionSource it is
                // given.
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-353972293)
                val indication = outerParam as Indication?
                val instance = (indication ?: DefaultIndication.INSTANCE)
                    .rememberUpdatedInstance(composerCapture as InteractionSource, impl)
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(instance)
                var remembered = impl.rememberedValue()
                // A new IndicationModifier is made only when the instance differs from the last
                // composition or when no value is stored yet.
                if (changed || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    impl.updateRememberedValue(remembered)
                }
                // The two end calls close the two groups opened in this branch, the inner one
                // first.
                impl.end(false)
                val indicationModifier = remembered as IndicationModifier
                impl.end(false)
                indicationModifier
            }
            // Press-gesture branch: capturedValue is the press callback and capturedOther is the
            // MutableInteractionSource.
            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-102778667)
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                val remembered = impl.rememberedValue()
                // The scope holder is created only while its slot is empty, and the stored one is
                // used afterwards.
                val scopeHolder = if (remembered === empty)
                    ResourceReleaser.createScopeCanceller(EffectHelpers.emptyContext(impl), impl)
                else remembered
                impl.end(false)
                val scope = (scopeHolder as ScopeCanceller).coroutineScope
                // The press state slot is filled once, from the value returned for null, and
                // reused across compositions.
                var pressRemembered = ComposeUtils.endGroupAndRemember(impl, false, -492369756)
                if (pressRemembered === empty) {
                    pressRemembered = app.jvm.ua0a.`䀒`(null)
                    impl.updateRememberedValue(pressRemembered)
                }
                impl.end(false)
                val pressState = pressRemembered as MutableValue
                val updatedCallback = app.jvm.ua0a.`ₚ`(outerParam as Function1<Any?, Any?>, impl)
                val interactionSource = composerCapture as MutableInteractionSource
                impl.startReplaceableGroup(-585649902)
                // The dispose callback is rebuilt when either the press state or the interaction
                // source reports changed. It is then registered as a disposable effect for the
                // interaction source.
                val changed = impl.changed(pressState) or impl.changed(interactionSource)
                var disposeRemembered = impl.rememberedValue()
                if (changed || disposeRemembered === empty) {
                    disposeRemembered = DisposeCallback(12, pressState, interactionSource)
                    impl.updateRememberedValue(disposeRemembered)
                }
                val disposeEffect = disposeRemembered as Function1<Any?, Any?>
                impl.end(false)
                EffectHelpers.disposableEffect(interactionSource, disposeEffect, impl)
                // The gesture handler gets the remembered scope, the press state, the source and
                // the updated callback, and is wrapped together with the interaction source in a
                // SuspendPointerInputElement.
                val handler = PressGestureHandler(scope, pressState, interactionSource, updatedCallback, null)
                val element = SuspendPointerInputElement(interactionSource, null, null, handler)
                impl.end(false)
                element
            }
            // Animated colour branch: capturedValue supplies the target colour, and capturedOther
            // turns a value reader into a Modifier.
            2 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(759876635)
                val colorProvider = outerParam as Function0<Any?>
                val animationSpec = ColorAnimation.spec
                // The derived colour state built from colorProvider is stored once and reused.
                var derived = ComposerGroups.startRemember(impl, -1589795249, -492369756)
                if (derived === empty) {
                    derived = app.jvm.ua0a.`㯇`(colorProvider)
                    impl.updateRememberedValue(derived)
                }
                impl.end(false)
                val colorState = derived as ObservedState
                impl.startReplaceableGroup(-492369756)
                var animatableRemembered = impl.rememberedValue()
                // The Animatable starts from a copy of the current colour, made from its packed
                // value, with ColorAnimation's converter and threshold. It is created only on
                // first composition.
                if (animatableRemembered === empty) {
                    val packed = (colorState.value as ColorValue).packed
                    val initial = ColorValue(packed)
                    val converter = ColorAnimation.converter
                    val threshold = ColorAnimation.threshold
                    val thresholdColor = ColorValue(threshold)
                    animatableRemembered = Animatable(initial, converter, thresholdColor, 8)
                    impl.updateRememberedValue(animatableRemembered)
                }
                impl.end(false)
                val animatable = animatableRemembered as Animatable
                // The effect is launched with the key Unit and receives both the colour state and
                // the animatable.
                EffectHelpers.launchedEffect(Unit, ColorAnimationEffect(colorState, animatable, null), impl)
                val animationState = animatable.internalState
                impl.end(false)
                val modifierFactory = composerCapture as Function1<Any?, Any?>
                impl.startReplaceableGroup(1714568984)
                // The reader of the animatable's internal state is remembered and rebuilt only
                // when that state object reports changed.
                val changed = impl.changed(animationState)
                var readerRemembered = impl.rememberedValue()
                if (changed || readerRemembered === empty) {
                    readerRemembered = StateReader(animationState, 3)
                    impl.updateRememberedValue(readerRemembered)
                }
                val reader = readerRemembered as Function0<Any?>
                impl.end(false)
                // The factory receives the reader function rather than the colour itself, and its
                // result is the returned modifier.
                val animatedModifier = modifierFactory.invoke(reader) as Modifier
                impl.end(false)
                animatedModifier
            }
            else -> {
                // Nested-scroll branch: capturedValue is the scroll callback and capturedOther is
                // the optional NestedScrollConnection. The holder is created once and then updated
                // in place on every composition.
                val impl = composer as ComposerImpl
                var holderRemembered = ComposerGroups.startRemember(impl, 374375707, -492369756)
                if (holderRemembered === empty) {
                    holderRemembered = NestedScrollHolder()
                    impl.updateRememberedValue(holderRemembered)
                }
                impl.end(false)
                val holder = holderRemembered as NestedScrollHolder
                // onScroll is overwritten on every pass, so the holder keeps the callback from the
                // latest composition.
                holder.onScroll = outerParam as Function1<Any?, Any?>
                val connection = composerCapture as NestedScrollConnection?
                val previous = holder.connection
                // Detach the old connection before linking the new one.
                if (previous != null) {
                    previous.holder = null
                }
                // Switching from connection A to B clears A's holder, stores B and points B back
                // to this holder. Passing A again clears A's link and then restores it. Passing
                // null leaves the holder with no connection.
                holder.connection = connection
                if (connection != null) {
                    connection.holder = holder
                }
                impl.end(false)
                // The holder itself is returned as the Modifier.
                holder
            }
        }
    }
}
