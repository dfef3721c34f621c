package app.receiver

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin KoinComponent.inject(mode = ...): a lazy lookup of [T] in the started Koin. */
inline fun <reified T : Any> KoinComponent.inject(mode: LazyThreadSafetyMode): Lazy<T> = lazy(mode) { get<T>() }
