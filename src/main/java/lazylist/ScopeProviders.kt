/*
 * Provides the AnimatedVisibilityScope of a nav entry to the content shown in that entry. The
 * scope is read through a composition local. Content passed untyped is cast to a composable lambda
 * and composed in the caller's composer, inside a provider of that scope.
 */
package lazylist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.nav.ScopeProvider

/** The AnimatedContent scope a nav container's entry is shown in. */
val LocalEntryVisibilityScope = compositionLocalOf<AnimatedVisibilityScope?> { null }

/** CompositionLocalProvider(LocalEntryVisibilityScope provides scope, content), in [composer]. */
fun ScopeProvider.Companion.provideScoped(scope: AnimatedVisibilityScope, content: Any, composer: Composer, changed: Int) =
    runtime.composeIn(composer) {
        // The cast is unchecked: content that isn't a composable lambda fails only when it is
        // called. Composables outside this provider read null.
        CompositionLocalProvider(LocalEntryVisibilityScope provides scope, content = runtime.uncheckedCast<@Composable () -> Unit>(content))
    }
