/*
 * Calls Compose's AnimatedContent for callers that pass a Composer, an Int mask and untyped
 * lambdas, filling omitted arguments with fixed defaults.
 */
package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Static holder of AnimatedContent. */
object AnimatedContents {

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
     * content); bit i of [default] defaults parameter i.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animatedContent(
        targetState: Any?,
        modifier: Modifier?,
        transitionSpec: Function1<*, *>?,
        contentAlignment: Alignment?,
        label: String?,
        contentKey: Function1<*, *>?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.composeIn(composer) {
        // Bit i of default, as isDefault reads it, omits parameter i, with targetState counted as
        // 0. A null argument is also treated as omitted. The default transition fades and scales
        // the new content in from 92% over 220 ms after a 90 ms delay, while the old content fades
        // out in the first 90 ms, so the two never overlap. The default key is the state itself,
        // so every new targetState animates. The defaults also align content TopStart and label it
        // AnimatedContent.
        AnimatedContent(
            targetState,
            if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier,
            if (runtime.isDefault(default, 2) || transitionSpec == null) {
                {
                    (fadeIn(animationSpec = tween(220, delayMillis = 90)) +
                        scaleIn(initialScale = 0.92f, animationSpec = tween(220, delayMillis = 90)))
                        .togetherWith(fadeOut(animationSpec = tween(90)))
                }
            } else {
                // These casts are unchecked, so a lambda with another receiver or return type
                // fails only when AnimatedContent invokes it.
                transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform
            },
            if (runtime.isDefault(default, 3) || contentAlignment == null) Alignment.TopStart else contentAlignment,
            if (runtime.isDefault(default, 4) || label == null) "AnimatedContent" else label,
            if (runtime.isDefault(default, 5) || contentKey == null) ({ it }) else contentKey as (Any?) -> Any?,
            runtime.uncheckedCast<@Composable AnimatedContentScope.(Any?) -> Unit>(content),
        )
    }
}
