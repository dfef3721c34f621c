@file:OptIn(KoinInternalApi::class)

package app.nav

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Logger
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/** ProvidableCompositionLocal.provides. */
fun <T> ProvidableCompositionLocal<T>.keyFor(value: T): ProvidedValue<T> = provides(value)

/** The application's Koin logger. */
val KoinApplication.logger: Logger get() = koin.logger

/** The application's Koin scope registry. */
val KoinApplication.registry: ScopeRegistry get() = koin.scopeRegistry

/** The registry's root scope. */
val ScopeRegistry.cache: Scope get() = rootScope
