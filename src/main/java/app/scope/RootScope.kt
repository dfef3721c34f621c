package app.scope

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's root scope. */
@OptIn(KoinInternalApi::class)
val Koin.rootScope: Scope get() = scopeRegistry.rootScope
