/*
 * Gives Compose lazy-list types the names the rest of the code uses.
 */
package lazylist

// Invented names of Compose lazy-list types used by the decompiled sources.

typealias ScratchStateHolder = androidx.compose.foundation.lazy.LazyListState
/**
 * The same type as Compose's LazyItemScope, so either name can be passed.
 */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
