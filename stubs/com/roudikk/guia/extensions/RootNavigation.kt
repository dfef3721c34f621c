// Stand-in for Guia (com.roudikk.guia, not served): opening a key as a root with its own back stack.
package com.roudikk.guia.extensions

import com.roudikk.guia.core.BackstackEntry
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.entry

/** Entries to stand above a root key; [empty] holds none. */
class Backstack(val entries: List<BackstackEntry>) {
    companion object {
        fun empty() = Backstack(emptyList())
    }
}

/** The key [node] opened with the entries of [myArgs] above it. */
class RootNodeWithBackstack(val node: NavigationKey, val myArgs: Backstack)

/**
 * A callback that opens the object key [T]: [open] gives the root for it, which is pushed with its
 * back stack on top of this navigator's back stack.
 */
inline fun <reified T : NavigationKey> Navigator.screen(crossinline open: (T) -> RootNodeWithBackstack): () -> Unit = {
    val root = open(T::class.java.getField("INSTANCE").get(null) as T)
    setBackstack(backstack + root.node.entry() + root.myArgs.entries)
}
