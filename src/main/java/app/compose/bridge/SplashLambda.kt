/*
 * Packs many small Compose behaviours into one three-argument function object, where `kind` picks
 * the behaviour and `captured` supplies its single input. `invoke` casts its arguments according
 * to `kind`. It sends kinds 0, 1 and 5 to `measure` as layout measure blocks and kinds 3, 4, 6 and
 * 7 to `composeModifier` as composed-modifier factories. It also emits UI itself: kind 8 is a
 * padded box with one picture, and every other kind is the full splash screen. Kind 6 in
 * `composeModifier` remembers a `MinSizeState`, fills it during composition and wraps it in a new
 * kind-5 instance, whose `measure` reads that state at layout time.
 */
package app.compose.bridge

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.work.ColumnSpacing

import checks.Values

import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData

import composed.ComposeReceiver
import composed.ComposedValue

import elements.LambdaElement
import elements.StateLambda

import font.FontListFamily
import font.FontResolver
import font.FontResolverImpl
import font.FontWeight

import graphics.Colors
import graphics.SolidBrush

import groups.GroupOps

import app.jvm.ComposeHelpers
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

import layouts.Arrangements
import layouts.BoxItemScope
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.ContentPadding
import layouts.Insets
import layouts.InsetsConsumer
import layouts.InsetsPadding

import lists.ListSupport

import maps.EmptyMaps

import measure.Measurable
import measure.MeasureResult
import measure.MeasureScope

import modifier.Modifier
import modifier.ModifierCompanion

import node.NodeSetters

import platform.Locals

import progress.ProgressStyles

import res.ResHelpers

import runtime.Applier
import runtime.Composer
import runtime.MutableState
import runtime.SlotComposer
import runtime.State

import scale.ContentScales

import shape.Shapes

import sizing.SizeCallback
import sizing.SizeLambda
import sizing.SizingKeys

import support.ComposeSupport

import text.TextStyle

import textfield.MinSizeState
import textfield.TextMeasureHelpers

import theme.ProgressIndicators
import theme.TextComponents
import theme.ThemeLocals
import theme.TypeScale

import ui.UiConstants

import unit.Constraints
import unit.Density
import unit.LayoutDirection
import unit.PackedSize

import util.UiUtils

/**
 * Several composable lambdas, layout measure blocks and composed modifiers in one class;
 * [kind] selects which one runs and [captured] holds its captured value.
 */
class SplashLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts `p1`, `p2` and `p3` to the types the selected kind expects, so a caller passing other
     * types gets a ClassCastException. For the measure kinds, `p3` is a `Constraints` wrapper
     * unwrapped to its packed long. For the composable kinds it is a Number read as an int of
     * flags. Kind 2 and the modifier kinds ignore those flags. Any kind other than 0–8, for
     * example 9, reaches the `else` branch and draws the splash screen.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val noop = Unit
        val center = UiConstants.centerAlignment
        val boxScope = BoxScopeInstance.INSTANCE
        val modifier = ModifierCompanion.INSTANCE
        // Passed as the last-but-one argument to every `GroupOps.startContent` call below.
        val key = 0
        val captured = captured
        when (kind) {
            // Kinds 0, 1 and 5 share one `measure` method, which switches on `kind` again to
            // choose the measuring rule.
            0 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)

            1 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)

            2 -> {
                p1 as ComposeReceiver
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Opens and closes an empty group and returns `captured` unchanged, so this kind
                // needs a `ComposedValue` as its captured value.
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(438406499)
                val result = captured as ComposedValue
                slotComposer.endGroup(false)
                return result
            }

            3 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Kinds 3, 4, 6 and 7 share one `composeModifier` method, which switches on `kind`
                // again to build its modifier.
                return composeModifier(base, composer)
            }

            4 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }

            5 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)

            6 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }

            7 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }

            8 -> {
                val scope = p1 as BoxItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // With this flag pattern, when the composer reports it can skip, the group is
                // skipped, nothing is emitted and Unit is returned. Otherwise the body below
                // recomposes fully.
                if ((flags and 0x51) == 16) {
                    val composer1 = composer as SlotComposer
                    if (composer1.isSkipping()) {
                        composer1.skipToGroupEnd()
                        return noop
                    }
                }
                // In Compose's start, top, end, bottom order, this gives the item 24 of symmetric
                // horizontal padding, plus 20 at the top and 34 at the bottom.
                val itemModifier = PaddingKt.padding(
                    PaddingKt.paddingSymmetric(modifier, 24f, 0f, 2),
                    0f, 20f, 0f, 34f, 5
                )
                // Kind 8 must capture a `RedeemPictureData`, whose `drawableRes` supplies the
                // picture.
                val item = captured as RedeemPictureData
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(733328855)
                // Remembers a box measure policy that uses top-start alignment for children that
                // do not set their own.
                val boxPolicy = BoxPolicies.rememberBoxPolicy(UiConstants.topStartAlignment, false, slotComposer)
                slotComposer.startGroup(-1323940314)
                // The key hash and the current local map are read before the node is created, so
                // the setters below can write them onto it.
                val keyHash = slotComposer.compoundKeyHash
                val localMap = slotComposer.currentLocalMap()
                val factory = NodeSetters.nodeFactory
                val content = LayoutKt.materializerOf(itemModifier)
                // Stops with an exception when the composer's applier is not an `Applier`, so the
                // node code below never runs against another kind of tree.
                if (slotComposer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition (`inserting`) a new layout node is created from the
                // factory. On recomposition the existing node at this position is reused.
                slotComposer.startReusableNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                // Writes the measure policy and the local map onto the current node, in the same
                // order as every node in this class.
                ComposeHelpers.set(slotComposer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.set(slotComposer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // Writes the key hash only when inserting or when the stored slot differs, so a
                // recomposition with the same hash leaves the node alone.
                if (slotComposer.inserting || slotComposer.nextSlot() != keyHash) {
                    GroupOps.updateKeyHash(keyHash, slotComposer, keyHash, setKeyHash)
                }
                // Opens the content groups of the box. The `endContent` call after the image
                // closes them, and the two calls must stay paired.
                GroupOps.startContent(slotComposer, content, slotComposer, key, 2058660585)
                // Draws the picture at size 128, centred in the box through `align`, while the box
                // itself keeps the padded item modifier.
                ImageKt.Image(
                    UiUtils.painterResource(item.drawableRes, slotComposer), null,
                    SizeKt.size(boxScope.align(modifier, center), 128f), null, null,
                    0f, null, slotComposer, 56, 120
                )
                GroupOps.endContent(slotComposer, false, true, false, false)
                return noop
            }

            else -> {
                // Splash screen: `captured` must be a `State` whose value is a Number, read
                // further down as the progress fraction.
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val composer1 = composer as SlotComposer
                    if (composer1.isSkipping()) {
                        composer1.skipToGroupEnd()
                        return noop
                    }
                }
                val fillSize = SizeKt.FillWholeMaxSize
                val progress = captured as State
                val slotComposer = composer as SlotComposer
                // Opens the outer box groups and returns its centre-aligned measure policy. The
                // box fills the whole available size through `fillSize`.
                val boxPolicy = GroupOps.startBox(slotComposer, 733328855, center, false, slotComposer, -1323940314)
                val keyHash = slotComposer.compoundKeyHash
                val localMap = slotComposer.currentLocalMap()
                val factory = NodeSetters.nodeFactory
                val boxContent = LayoutKt.materializerOf(fillSize)
                // Checked once here and reused for the header and footer nodes, because all three
                // nodes use the same composer and applier.
                val hasApplier = slotComposer.applier is Applier
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                slotComposer.startReusableNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.set(slotComposer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeHelpers.set(slotComposer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (slotComposer.inserting || slotComposer.nextSlot() != keyHash) {
                    GroupOps.updateKeyHash(keyHash, slotComposer, keyHash, setKeyHash)
                }
                GroupOps.startContent(slotComposer, boxContent, slotComposer, key, 2058660585)

                // Background image
                val background = UiUtils.painterResource(R.drawable.bg_splash, slotComposer)
                // The background matches the parent box's size. It is cropped with
                // `ContentScales.crop` and anchored bottom-centre, so any overflow is trimmed from
                // the top and sides.
                val backgroundModifier = boxScope.matchParentSize(modifier)
                val crop = ContentScales.crop
                val bottomCenter = UiConstants.bottomCenterAlignment
                ImageKt.Image(background, null, backgroundModifier, bottomCenter, crop, 0f, null, slotComposer, 27704, 96)

                // Header column: launcher icon, app name and subtitle
                val headerModifier = PaddingKt.paddingSymmetric(ComposeHelpers.insetsPadding(modifier), 32f, 0f, 2)
                val centerHorizontally = UiConstants.centerHorizontally
                // Header column: children stack from the top and are centred horizontally. Its
                // modifier applies `insetsPadding` and then 32 of horizontal padding.
                slotComposer.startGroup(-483455358)
                val top = Arrangements.top
                val headerPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, slotComposer)
                slotComposer.startGroup(-1323940314)
                val headerKeyHash = slotComposer.compoundKeyHash
                val headerLocalMap = slotComposer.currentLocalMap()
                val headerContent = LayoutKt.materializerOf(headerModifier)
                // Uses the result computed for the outer box instead of checking the applier
                // again.
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                slotComposer.startReusableNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                ComposeHelpers.set(slotComposer, headerPolicy, setMeasurePolicy)
                ComposeHelpers.set(slotComposer, headerLocalMap, setLocalMap)
                if (slotComposer.inserting || slotComposer.nextSlot() != headerKeyHash) {
                    GroupOps.updateKeyHash(headerKeyHash, slotComposer, headerKeyHash, setKeyHash)
                }
                GroupOps.startContent(slotComposer, headerContent, slotComposer, key, 2058660585)
                // Each vertical spacer below uses this shared spacing instance.
                val spacing = ColumnSpacing.instance
                // Launcher icon at a fixed size of 88.
                ImageKt.Image(
                    UiUtils.painterResource(R.drawable.ic_app_launcher, slotComposer), null,
                    SizeKt.fixedSize(modifier, 88f), null, null, 0f, null, slotComposer, 440,
                    120
                )
                // Places 30 of space between the icon and the app name, and later 8 between the
                // name and the subtitle.
                ComposeSupport.verticalSpace(spacing, 30f, slotComposer, 54)
                val appName = ResHelpers.stringResource(R.string.app_name, slotComposer)
                // The title is drawn at 22.5 sp in the foreground colour.
                val titleSize = ResHelpers.sp(22.5)
                val foreground = Colors.foreground
                TextComponents.text(
                    appName, null, foreground, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, slotComposer,
                    3456, 0, 131058
                )
                ComposeSupport.verticalSpace(spacing, 8f, slotComposer, 54)
                val subtitle = ResHelpers.stringResource(R.string.splash_content_0, slotComposer)
                // The subtitle style starts from the theme's body style and applies a one-font
                // family, the foreground colour and 12.5 sp. `copyOf` receives these values
                // together with its other arguments.
                val bodyStyle = (slotComposer.consume(ThemeLocals.typography) as TypeScale).body
                val fonts = arrayOf(ResHelpers.font(R.font.gabarito_medium))
                val fontFamily = FontListFamily(ListSupport.asList(fonts))
                TextComponents.text(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copyOf(
                        3, 16744412, foreground, ResHelpers.sp(12.5), 0L, 0L, null, bodyStyle, fontFamily, null,
                        null
                    ), slotComposer, 0, 0, 65534
                )
                // Closes the header column's content groups before the footer column opens, so the
                // footer becomes a sibling of the header inside the box.
                GroupOps.endContent(slotComposer, false, true, false, false)

                // Footer column with the bordered progress bar
                val fillWidth = SizeKt.FillWholeMaxWidth
                // The footer spans the full width at the bottom centre of the box, with 56 of
                // horizontal padding and 138 at the bottom, which lifts the bar above the lower
                // edge.
                val footerModifier = PaddingKt.padding(
                    PaddingKt.paddingSymmetric(boxScope.align(fillWidth, bottomCenter), 56f, 0f, 2),
                    0f, 0f, 0f, 138f, 7
                )
                slotComposer.startGroup(-483455358)
                // The footer column aligns its children to the start edge horizontally.
                val footerPolicy = ColumnPolicies.columnPolicy(top, UiConstants.startHorizontally, slotComposer)
                slotComposer.startGroup(-1323940314)
                val footerKeyHash = slotComposer.compoundKeyHash
                val footerLocalMap = slotComposer.currentLocalMap()
                val footerContent = LayoutKt.materializerOf(footerModifier)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                slotComposer.startReusableNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                ComposeHelpers.set(slotComposer, footerPolicy, setMeasurePolicy)
                ComposeHelpers.set(slotComposer, footerLocalMap, setLocalMap)
                if (slotComposer.inserting || slotComposer.nextSlot() != footerKeyHash) {
                    GroupOps.updateKeyHash(footerKeyHash, slotComposer, footerKeyHash, setKeyHash)
                }
                GroupOps.startContent(slotComposer, footerContent, slotComposer, key, 2058660585)
                // Reading `progress.value` during composition ties this lambda to that state, so a
                // new value recomposes it. A value that is not a Number fails the cast.
                val fraction = (progress.value as Number).toFloat()
                // The bar fills the width and is 14 high. It gets a border 2 wide, drawn with a
                // solid foreground brush in the default shape.
                val barModifier = SizeKt.height(fillWidth, 14f)
                val shape = Shapes.defaultShape
                val brush = SolidBrush(foreground)
                val borderedBar = barModifier.then(BorderModifierNodeElement(2f, brush, shape))
                // Draws a linear progress indicator with the fraction read above, in the
                // foreground colour, using the bordered bar as its modifier.
                ProgressIndicators.linear(fraction, 1, 3072, 0, ProgressStyles.defaultStyle, foreground, slotComposer, borderedBar)
                // The first call closes the footer column and the second closes the outer box.
                // They must run in this order to match the opens above.
                GroupOps.endContent(slotComposer, false, true, false, false)
                GroupOps.endContent(slotComposer, false, true, false, false)
                return noop
            }
        }
    }

    /**
     * Measures the single child and reports a layout as large as that child. Each kind differs
     * only in the constraints passed to the child and in the placement block it returns.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val alignmentLines = EmptyMaps.empty
        val captured = captured
        when (kind) {
            // Kind 0 passes the incoming constraints through unchanged. It delegates placement to
            // `PlaceRelativeLambda`, which also receives the captured `PlacementSource`.
            0 -> {
                val placeable = measurable.measure(constraints)
                return scope.layout(
                    placeable.width, placeable.height, alignmentLines,
                    PlaceRelativeLambda(1, placeable, captured as PlacementSource)
                )
            }

            1 -> {
                val placeable = measurable.measure(constraints)
                Values.verify(captured)
                if (scope.isLookingAhead()) {
                    val width = placeable.width
                    throw NullPointerException()
                }
                // When not looking ahead, the child is placed by `PlaceLambda` kind 0 at the
                // child's own size.
                return scope.layout(placeable.width, placeable.height, alignmentLines, PlaceLambda(0, placeable))
            }

            else -> {
                val fillWidth = SizeKt.FillWholeMaxWidth
                // Kind 5 reads the `MinSizeState` that `composeModifier` kind 6 keeps up to date.
                // Its `minSize` packs the width in the high 32 bits.
                val minSize = (captured as MinSizeState).minSize
                // Width and height of the minimum size are each clamped into the incoming constraints
                val placeable = measurable.measure(
                    Constraints.copy(
                        constraints,
                        UiUtils.coerceIn((minSize shr 32).toInt(), Constraints.minWidth(constraints), Constraints.maxWidth(constraints)), 0,
                        UiUtils.coerceIn(PackedSize.height(minSize), Constraints.minHeight(constraints), Constraints.maxHeight(constraints)), 0, 10
                    )
                )
                // The layout takes the child's measured size. `PlaceLambda` kind 6 then places it.
                // Worked example: a minimum size of 120×48 under constraints of 0–100 wide and
                // 60–200 tall is passed to the child as minimum width 100 and minimum height 60.
                return scope.layout(placeable.width, placeable.height, alignmentLines, PlaceLambda(6, placeable))
            }
        }
    }

    /**
     * Builds the modifier for kinds 3, 4, 6 and 7. Each kind uses the same remember pattern: read
     * `nextSlot`, and when the keys have changed or the slot still holds `emptySlot`, build a new
     * value and store it with `updateValue`.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = UiConstants.emptySlot
        val captured = captured
        when (kind) {
            // Kind 3 remembers an `InsetsConsumer` keyed on the captured function, so a new
            // function instance rebuilds the consumer. The consumer is returned in place of
            // `modifier`.
            3 -> {
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(-1608161351)
                val block = captured as Function1<*, *>
                slotComposer.startGroup(1157296644)
                val dirty = slotComposer.changed(block)
                var rememberedValue = slotComposer.nextSlot()
                if (dirty || rememberedValue === empty) {
                    rememberedValue = InsetsConsumer(block)
                    slotComposer.updateValue(rememberedValue)
                }
                slotComposer.endGroup(false)
                val consumer = rememberedValue as InsetsConsumer
                slotComposer.endGroup(false)
                return consumer
            }

            // Kind 4 works the same way, with an `InsetsPadding` remembered and keyed on the
            // captured `Insets`.
            4 -> {
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(-1415685722)
                val insets = captured as Insets
                slotComposer.startGroup(1157296644)
                val dirty = slotComposer.changed(insets)
                var rememberedValue = slotComposer.nextSlot()
                if (dirty || rememberedValue === empty) {
                    rememberedValue = InsetsPadding(insets)
                    slotComposer.updateValue(rememberedValue)
                }
                slotComposer.endGroup(false)
                val insetsPadding = rememberedValue as InsetsPadding
                slotComposer.endGroup(false)
                return insetsPadding
            }

            // Kind 6 reads density, font resolver and layout direction from composition locals. It
            // uses them to keep a remembered minimum text size current.
            6 -> {
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(1582736677)
                val density = slotComposer.consume(Locals.density) as Density
                val fontResolver = slotComposer.consume(Locals.fontResolver) as FontResolver
                val layoutDirection = slotComposer.consume(Locals.layoutDirection) as LayoutDirection
                val textStyle = captured as TextStyle
                slotComposer.startGroup(511388516)
                // The style with defaults resolved for the layout direction is rebuilt only when
                // either the style or the direction changes.
                val dirty = slotComposer.changed(textStyle) or slotComposer.changed(layoutDirection)
                var rememberedValue = slotComposer.nextSlot()
                if (dirty || rememberedValue === empty) {
                    rememberedValue = Intrinsics.resolveDefaults(textStyle, layoutDirection)
                    slotComposer.updateValue(rememberedValue)
                }
                slotComposer.endGroup(false)
                val mergedStyle = rememberedValue as TextStyle
                slotComposer.startGroup(511388516)
                // The typeface `State` is resolved again whenever the resolver or the merged style
                // changes. A missing weight falls back to `FontWeight.normal`, a missing style to
                // 0 and a missing synthesis to 1.
                val dirty1 = slotComposer.changed(fontResolver) or slotComposer.changed(mergedStyle)
                var rememberedValue1 = slotComposer.nextSlot()
                if (dirty1 || rememberedValue1 === empty) {
                    val spanStyle = mergedStyle.spanStyle
                    val family = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    val fontWeight = if (weight == null) FontWeight.normal else weight
                    val style = spanStyle.fontStyle
                    val fontStyle = if (style != null) style.value else 0
                    val synthesis = spanStyle.fontSynthesis
                    val fontSynthesis = if (synthesis != null) synthesis.value else 1
                    rememberedValue1 = (fontResolver as FontResolverImpl).resolve(family, fontWeight, fontStyle, fontSynthesis)
                    slotComposer.updateValue(rememberedValue1)
                }
                slotComposer.endGroup(false)
                val typeface = rememberedValue1 as State
                // Remembered once with no keys. Later changes are copied into the same object
                // below rather than creating a new one, so the kind-5 layout always reads the same
                // instance.
                slotComposer.startGroup(-492369756)
                var rememberedValue2 = slotComposer.nextSlot()
                if (rememberedValue2 === empty) {
                    rememberedValue2 = MinSizeState(layoutDirection, density, fontResolver, textStyle, typeface.value)
                    slotComposer.updateValue(rememberedValue2)
                }
                slotComposer.endGroup(false)
                val sizeState = rememberedValue2 as MinSizeState
                val currentTypeface = typeface.value
                // Layout direction is compared by identity and the other inputs by equality.
                // `minSize` is measured again only when one of them differs, so a recomposition
                // with the same inputs skips text measurement.
                if (layoutDirection !== sizeState.layoutDirection || density != sizeState.density
                    || fontResolver != sizeState.fontResolver
                    || mergedStyle != sizeState.style
                    || currentTypeface != sizeState.typeface
                ) {
                    sizeState.layoutDirection = layoutDirection
                    sizeState.density = density
                    sizeState.fontResolver = fontResolver
                    sizeState.style = mergedStyle
                    sizeState.typeface = currentTypeface
                    sizeState.minSize = TextMeasureHelpers.computeSize(mergedStyle, density, fontResolver, TextMeasureHelpers.sampleText, 1)
                }
                // Wraps the state in a kind-5 instance that serves as the layout measure block.
                // Measurement therefore reads the `minSize` written here.
                val layoutModifier = LayoutKt.layout(ModifierCompanion.INSTANCE, SplashLambda(sizeState, 5))
                slotComposer.endGroup(false)
                return layoutModifier
            }

            else -> {
                // Kind 7 remembers a `MutableState` holding a zero `PackedSize`, created on first
                // composition and then reused.
                val slotComposer = composer as SlotComposer
                slotComposer.startGroup(1980580247)
                val density = slotComposer.consume(Locals.density) as Density
                slotComposer.startGroup(-492369756)
                var rememberedValue = slotComposer.nextSlot()
                if (rememberedValue === empty) {
                    rememberedValue = ComposeHelpers.mutableStateOf(PackedSize(0L))
                    slotComposer.updateValue(rememberedValue)
                }
                slotComposer.endGroup(false)
                val sizeHolder = rememberedValue as MutableState
                // Pairs the captured `SizeCallback` with the remembered size state, so the
                // callback and the size lambda below share one holder.
                val callback = StateLambda(4, captured as SizeCallback, sizeHolder)
                slotComposer.startGroup(-753410549)
                // The size lambda is rebuilt only when the holder or the density changes.
                val dirty = slotComposer.changed(sizeHolder) or slotComposer.changed(density)
                var rememberedValue1 = slotComposer.nextSlot()
                if (dirty || rememberedValue1 === empty) {
                    rememberedValue1 = SizeLambda(density, sizeHolder, 1)
                    slotComposer.updateValue(rememberedValue1)
                }
                val onSize = rememberedValue1 as Function1<*, *>
                slotComposer.endGroup(false)
                val sizeKey = SizingKeys.key
                // Unlike kinds 3, 4 and 6, this kind appends its element to the incoming
                // `modifier` instead of replacing it.
                val chained = ComposeSupport.withElement(modifier, LambdaElement(2, callback, onSize))
                slotComposer.endGroup(false)
                return chained
            }
        }
    }
}
