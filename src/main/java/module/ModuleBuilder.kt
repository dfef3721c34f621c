package module

/** Koin Module, as a module { } block receives it. */
typealias ModuleBuilder = org.koin.core.module.Module
