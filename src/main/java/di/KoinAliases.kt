package di

/** Koin KoinComponent. */
typealias KoinOwner = org.koin.core.component.KoinComponent
