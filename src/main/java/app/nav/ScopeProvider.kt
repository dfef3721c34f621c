package app.nav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.roudikk.guia.core.NavigationNode as ScratchState
import locals.ScopeKey
import locals.ScopeSource
import providers.OffsetFactory

abstract class ScopeProvider {
    companion object {
        @JvmField
        val scopeKey = ScopeKey(ScopeSource.default, ProviderKind.navContainerRequired)

        @JvmStatic
        @Composable
        fun ScratchState.provideScoped(content: @Composable () -> Unit) {
            // The key passed to OffsetFactory.provide is derived from this receiver rather than
            // being scopeKey itself.
            OffsetFactory.provide(scopeKey.keyFor(this), content)
        }

        /** The AnimatedContent scope a nav container's entry is shown in. */
        @JvmField
        val visibilityScope = compositionLocalOf<AnimatedVisibilityScope?> { null }

        /** CompositionLocalProvider(visibilityScope provides scope, content), in [composer]. */
        @JvmStatic
        fun provideScoped(scope: AnimatedVisibilityScope, content: Any, composer: Composer, changed: Int) =
            runtime.composeIn(composer) {
                CompositionLocalProvider(visibilityScope provides scope, content = runtime.uncheckedCast<@Composable () -> Unit>(content))
            }
    }
}
