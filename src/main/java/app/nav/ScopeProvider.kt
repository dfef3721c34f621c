/*
 * scopeKey is built with ProviderKind.navContainerRequired, whose invoke always throws.
 * provideScoped hands OffsetFactory.provide the key derived for the receiver node, together with
 * content.
 */
package app.nav

import androidx.compose.runtime.Composable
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
            OffsetFactory.provide(scopeKey.keyFor(this), content)
        }
    }
}
