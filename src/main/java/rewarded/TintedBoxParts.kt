/*
 * Gives callers the pieces of a tinted box: packed content colors, material's internal typography
 * local (readable because the file suppresses the visibility checks), and StyleProvider, which
 * runs a content lambda under a given content color and a merged text style. The Composer
 * extensions here are internal copies of the public ones in runtime, mapping group starts and
 * ends, skipping, locals and the key hash onto the public Composer interface.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package rewarded

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import runtime.composeIn
import runtime.uncheckedCast

/** The content colors of [TintedBoxLambda], packed: one while active, one while not. */
class ContentColors(val activeColor: ULong, val inactiveColor: ULong)

/** A ComposeUiNode setter (node, value). */
typealias NodeSetter = Function2<*, *, Unit>

/** Compose material's Typography. */
typealias TextStyles = Typography

/** The text style content is drawn in (the theme's body1). */
val TextStyles.contentStyle: TextStyle get() = body1

/** Compose material's typography local (LocalTypography, internal to material). */
object TextStylesLocal {
    /**
     * This is the same local that MaterialTheme provides, so reading its current value gives the
     * theme's typography.
     */
    val local: ProvidableCompositionLocal<Typography> = androidx.compose.material.LocalTypography
}

/** Provides a content color and text style to some content. */
object StyleProvider {
    /**
     * Runs [content] in [composer] with LocalContentColor = [color] and [style] merged into
     * LocalTextStyle; [extra], [changed] and [defaults] aren't read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun provide(color: ULong, style: TextStyle, extra: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            // The ULong is taken as a packed Color value. The merge keeps the surrounding style
            // and lets the specified fields of style win, so a style with only fontSize set
            // changes just the size. content is cast without a check because a composable lambda
            // doesn't pass a checked cast to a function type.
            CompositionLocalProvider(
                LocalContentColor provides Color(color),
                LocalTextStyle provides LocalTextStyle.current.merge(style),
                content = uncheckedCast(content),
            )
        }
}

/** startReplaceableGroup(key). */
internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** ComposerImpl.end(isNode): ends the current node (true) or replaceable group (false). */
internal fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** skipping. */
internal fun Composer.isSkipping(): Boolean = skipping

/** currentCompositionLocalMap. */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** compoundKeyHash. */
internal val Composer.keyHash: Int get() = compoundKeyHash

/** State.value, as Java code reads it. */
internal fun <T> State<T>.getValue(): T = value
