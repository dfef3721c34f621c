/*
 * Supplies the ContentTransform that animates the coin count each time the count changes.
 */
package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * The coin count's AnimatedContent transition spec (a merged lambda; [mode] picks it, [callback] is
 * what the remembered spec is keyed on): a larger count rolls up, a smaller one rolls down.
 */
class CountTransitionSpec(@JvmField val mode: Int, @JvmField val callback: () -> Unit) :
    (AnimatedContentTransitionScope<Int?>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<Int?>): ContentTransform {
        // Null counts as 0, and an unchanged count counts as up. From 5 to 8, up is true, so 8
        // slides in from below by its full height and 5 slides out upward, while both fade.
        val up = (scope.targetState ?: 0) >= (scope.initialState ?: 0)
        return (slideInVertically { if (up) it else -it } + fadeIn())
            .togetherWith(slideOutVertically { if (up) -it else it } + fadeOut())
    }
}
