/*
 * One class stands in for fourteen three-argument functions, picked by the index given to the
 * constructor, and the companion keeps one shared instance for each index from 0 to 13. invoke
 * casts its three untyped arguments to the types that index expects and hands them to a helper.
 * Each helper builds one of four kinds of result: composable content, an animation spec for a
 * transition segment, a modifier, or a navigation transition. Each helper branches on index again,
 * so any index a helper has no case for falls into its else branch. Composable paths read the
 * composer's changed-flag bits to skip unchanged work, and they open and close replaceable groups
 * in matching pairs.
 */
package app.rewarded

import android.content.res.Configuration
import animation.AnimationSpec
import animation.Easing
import animation.Easings
import animation.TransitionSegment
import animation.TweenSpec
import com.lorbetix.step.R
import com.roudikk.guia.core.NavigationKey
import components.ItemViews
import core.UnitValue
import functions.ContentFunction
import functions.RewardedOpener
import java.util.WeakHashMap
import kotlin.jvm.internal.Lambda
import app.jvm.ua0a
import layout.ButtonScope
import layout.InsetsHolder
import layout.InsetsPadding
import layout.LayoutInsets
import navigation.NavTransition
import platform.ConfigurationLocals
import platform.DensityLocals
import res.ResourceUtils
import runtime.Composer
import runtime.ComposerImpl
import transitions.Transitions
import ui.Modifier
import unit.Density
import util.ArgumentChecks

/**
 * Arity 3 matches invoke's three parameters, and index fixes the behaviour of every method for the
 * life of the instance.
 */
class ComposeLambda(
    @JvmField val index: Int,
) : Lambda<Any?>(3), RewardedOpener {

    // Shared body of the content wrappers: skips when nothing changed, else runs the content.
    fun renderContent(content: ContentFunction, composer: Composer, changed: Int) {
        // The low bits 1 to 3 (mask 0xe) describe the content argument; when they are all zero,
        // the composer is asked, and 4 (changed) or 2 (same) is added.
        var flags = changed
        when (index) {
            11 -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(content)) 4 else 2
                }
                // Skipping needs bits 1 and 4 set with bits 0, 3 and 6 clear. Example: changed=16
                // with the same content gives 18, so it may skip; changed=0 gives 2, so the
                // content runs.
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Only the first parameter's bits are passed on to the content.
                content.invoke(composer, flags and 0xe)
            }

            else -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(content)) 4 else 2
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                content.invoke(composer, flags and 0xe)
            }
        }
    }

    override fun invoke(
        t0: Any?,
        t1: Any?,
        t2: Any?
    ): Any? {
        val unit = UnitValue.INSTANCE
        // Indexes 6 and 13, and any index not listed, reach navigationTransition, which returns
        // SLIDE only for 6.
        return when (index) {
            0 -> {
                val item = t0 as ContentItem
                val composer = t1 as Composer
                var i = (t2 as Number).toInt()
                // Unlike renderContent, this compares the item with changed rather than
                // changedInstance.
                if ((i and 0b1110) == 0) {
                    i = i or if ((composer as ComposerImpl).changed(item)) 4 else 2
                }
                if ((i and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                ItemViews.render(item, null, null, composer, i and 0b1110, 6)
                unit
            }

            1 -> {
                ArgumentChecks.checkArgument(t0)
                val composer = t1 as Composer
                var i = (t2 as Number).toInt()
                if ((i and 0b1110) == 0) {
                    // Null is tracked as the first parameter, so these bits only mark a change on
                    // the first run.
                    i = i or if ((composer as ComposerImpl).changed(null)) 4 else 2
                }
                if ((i and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Apart from the composer and the first-parameter bits, every argument is a fixed
                // null, zero or false.
                StatusIndicator.render(null, false, null, 0L, 0L, 0L, 0.0f, composer, i and 0b1110, 254)
                unit
            }

            // The third argument is cast to Number and dropped; a value that is not a number still
            // fails here with ClassCastException.
            2 -> {
                val segment = t0 as TransitionSegment
                val composer = t1 as Composer
                (t2 as Number).toInt()
                createColors(segment, composer)
            }

            3 -> {
                val segment = t0 as TransitionSegment
                val composer = t1 as Composer
                (t2 as Number).toInt()
                createColors(segment, composer)
            }

            4 -> {
                val segment = t0 as TransitionSegment
                val composer = t1 as Composer
                (t2 as Number).toInt()
                createColors(segment, composer)
            }

            5 -> {
                val segment = t0 as TransitionSegment
                val composer = t1 as Composer
                (t2 as Number).toInt()
                createColors(segment, composer)
            }

            6 -> navigationTransition(t0 as NavigationKey, t1 as NavigationKey, t2 as Boolean)

            7 -> {
                renderTextButton(t0 as ButtonScope, t1 as Composer, (t2 as Number).toInt())
                unit
            }

            8 -> {
                renderTextButton(t0 as ButtonScope, t1 as Composer, (t2 as Number).toInt())
                unit
            }

            9 -> {
                val modifier = t0 as Modifier
                val composer = t1 as Composer
                (t2 as Number).toInt()
                maxWidthModifier(modifier, composer)
            }

            10 -> {
                val modifier = t0 as Modifier
                val composer = t1 as Composer
                (t2 as Number).toInt()
                maxWidthModifier(modifier, composer)
            }

            11 -> {
                renderContent(t0 as ContentFunction, t1 as Composer, (t2 as Number).toInt())
                unit
            }

            12 -> {
                renderContent(t0 as ContentFunction, t1 as Composer, (t2 as Number).toInt())
                unit
            }

            else -> navigationTransition(t0 as NavigationKey, t1 as NavigationKey, t2 as Boolean)
        }
    }

    /**
     * Each index opens a group with its own key and closes it with end(false) before returning, so
     * the composer's group nesting stays balanced.
     */
    fun createColors(segment: TransitionSegment, composer: Composer): AnimationSpec {
        when (index) {
            2 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-32667848)
                // Indexes 2, 3 and 4 build the same spec from 150, 0, null and 6; only the group
                // key differs.
                val spec: TweenSpec = ua0a.Ⱓ(150, 0, null, 6)
                impl.end(false)
                return spec
            }

            3 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-611722692)
                val spec: TweenSpec = ua0a.Ⱓ(150, 0, null, 6)
                impl.end(false)
                return spec
            }

            4 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-130058045)
                val spec: TweenSpec = ua0a.Ⱓ(150, 0, null, 6)
                impl.end(false)
                return spec
            }

            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1079955085)
                // Index 5 and any other index pick the spec from the direction of the segment
                // between input phases.
                val focused = InputPhase.Focused
                val unfocusedEmpty = InputPhase.UnfocusedEmpty
                // Example: going from Focused to UnfocusedEmpty gives the spec built from 67 and
                // DEFAULT_EASING.
                val spec: AnimationSpec = if (segment.isTransition(focused, unfocusedEmpty)) {
                    ua0a.Ⱓ(67, 0, Easings.DEFAULT_EASING, 2)
                } else if (!segment.isTransition(unfocusedEmpty, focused) &&
                    !segment.isTransition(InputPhase.UnfocusedNotEmpty, unfocusedEmpty)
                ) {
                    ua0a.`૱`(0.0f, null, 7)
                } else {
                    val easing: Easing = Easings.DEFAULT_EASING
                    TweenSpec(83, 67, easing)
                }
                impl.end(false)
                return spec
            }
        }
    }

    fun renderTextButton(scope: ButtonScope, composer: Composer, changed: Int) {
        when (index) {
            7 -> {
                // Mask 0x51 checks bits 0, 4 and 6. Example: changed=16 may skip, while changed=17
                // has bit 0 set and always draws.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Both branches draw the text_next string at sp(15.5), with the same fixed flag
                // values.
                TextViews.text(
                    ResourceUtils.stringResource(R.string.text_next, composer), null, 0L, ResourceUtils.sp(15.5), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                TextViews.text(
                    ResourceUtils.stringResource(R.string.text_next, composer), null, 0L, ResourceUtils.sp(15.5), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }
        }
    }

    /**
     * The result depends only on index and isForward; neither key is read.
     */
    fun navigationTransition(
        previousKey: NavigationKey,
        newKey: NavigationKey,
        isForward: Boolean
    ): NavTransition {
        return when (index) {
            6 -> if (isForward) Transitions.SLIDE.forward else Transitions.SLIDE.backward

            else -> NavTransition.NONE
        }
    }

    /**
     * The parameter named lifecycle is the incoming Modifier. Each branch either returns it
     * unchanged or returns a new modifier that wraps it.
     */
    fun maxWidthModifier(lifecycle: Modifier, composer: Composer): Modifier {
        when (index) {
            9 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(377689329)
                // The inner group covers only the configuration read and is closed before the
                // outer one.
                impl.startReplaceableGroup(1311625693)
                val configuration = impl.consume(ConfigurationLocals.CONFIGURATION) as Configuration
                // The else arm also catches widths of 1440 and above and any negative value.
                // Example: 1000dp falls in 905..1239 and gives 840; 700dp gives infinity.
                val maxWidth = when (configuration.screenWidthDp) {
                    in 0..599 -> Float.POSITIVE_INFINITY
                    in 600..904 -> Float.POSITIVE_INFINITY
                    in 905..1239 -> 840.0f
                    in 1240..1439 -> Float.POSITIVE_INFINITY
                    else -> 1040.0f
                }
                impl.end(false)
                // Infinity stands for no cap, so the modifier comes back untouched; any finite
                // width is passed with 0 and 1 to the width call.
                val f = if (maxWidth != Float.POSITIVE_INFINITY) {
                    androidx.compose.foundation.layout.u1b46.㖋(lifecycle, 0.0f, maxWidth, 1)
                } else {
                    lifecycle
                }
                impl.end(false)
                return f
            }

            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1621453250)
                // The inner group covers the holder lookup; the density read and the padding are
                // built after it closes, but still inside the outer group.
                impl.startReplaceableGroup(-282936756)
                val holders: WeakHashMap<*, *> = InsetsHolder.holders
                val holder: InsetsHolder = androidx.work.u375a.ᐞ(impl)
                impl.end(false)
                // The holder's system insets are wrapped and combined with the current density to
                // make the padding applied to the modifier.
                val insets = LayoutInsets(holder.systemInsets)
                val f = androidx.compose.foundation.layout.u113c.ἅ(
                    lifecycle,
                    InsetsPadding(insets, impl.consume(DensityLocals.DENSITY) as Density)
                )
                impl.end(false)
                return f
            }
        }
    }

    companion object {
        /**
         * Each field is a single shared instance; its index selects the same branch in invoke on
         * every call.
         */
        @JvmField
        val ITEM_CONTENT = ComposeLambda(0)

        @JvmField
        val INDICATOR_CONTENT = ComposeLambda(1)

        @JvmField
        val TWEEN_SPEC_FIRST = ComposeLambda(2)

        @JvmField
        val TWEEN_SPEC_SECOND = ComposeLambda(3)

        @JvmField
        val TWEEN_SPEC_THIRD = ComposeLambda(4)

        @JvmField
        val LABEL_TRANSITION_SPEC = ComposeLambda(5)

        @JvmField
        val SLIDE_TRANSITION = ComposeLambda(6)

        @JvmField
        val NEXT_BUTTON_TEXT = ComposeLambda(7)

        @JvmField
        val NEXT_BUTTON_TEXT_SECOND = ComposeLambda(8)

        @JvmField
        val MAX_WIDTH_MODIFIER = ComposeLambda(9)

        @JvmField
        val INSETS_PADDING_MODIFIER = ComposeLambda(10)

        @JvmField
        val CONTENT_WRAPPER = ComposeLambda(11)

        @JvmField
        val CONTENT_WRAPPER_SECOND = ComposeLambda(12)

        /**
         * Index 13 has no case of its own in invoke, so it reaches navigationTransition and yields
         * NavTransition.NONE.
         */
        @JvmField
        val NO_TRANSITION = ComposeLambda(13)
    }
}
