// Stand-in for Guia (com.roudikk.guia, not served): navigation operations.
package com.roudikk.guia.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.entry

/** The navigator whose container is composing this content. */
val LocalNavigator = compositionLocalOf<Navigator?> { null }

/** The navigator whose container is composing this content; fails outside a container. */
@Composable
fun requireLocalNavigator(): Navigator =
    checkNotNull(LocalNavigator.current) { "No navigator: content is not inside a NavContainer" }

// The changes below are applied on the main thread, in call order (see Navigator.onMainThread).

/** Adds [navigationKey] on top of the back stack. */
fun Navigator.push(navigationKey: NavigationKey) = onMainThread {
    setBackstack(backstack + navigationKey.entry())
}

/** Removes the top entry; returns false, changing nothing, when only one entry is left. */
fun Navigator.pop(): Boolean {
    if (backstack.size <= 1) return false
    onMainThread { if (backstack.size > 1) setBackstack(backstack.dropLast(1)) }
    return true
}

/** Replaces the top entry with [navigationKey]. */
fun Navigator.replaceLast(navigationKey: NavigationKey) = onMainThread {
    setBackstack(backstack.dropLast(1) + navigationKey.entry())
}
