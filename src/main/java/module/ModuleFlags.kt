@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package module

/** Koin Module._createdAtStart: whether the module's singletons are built when Koin starts. */
val org.koin.core.module.Module.createdAtStart: Boolean get() = _createdAtStart
