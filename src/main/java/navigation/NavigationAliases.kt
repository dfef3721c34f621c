/*
 * Names Guia's navigator types and adds lookups of the key on top of a back stack. It also gives a
 * static way to create a MutableStateFlow.
 */
package navigation

import com.roudikk.guia.core.NavigationKey
import kotlinx.coroutines.flow.MutableStateFlow

// Invented names of Guia's classes (stand-in in stubs/com/roudikk/guia).
typealias Navigator = com.roudikk.guia.core.Navigator
/**
 * Navigator and NavigationController are the same type, so either name can be passed wherever the
 * other is expected.
 */
typealias NavigationController = com.roudikk.guia.core.Navigator
typealias NavConfig = com.roudikk.guia.core.NavigatorConfig
typealias NavResults = com.roudikk.guia.core.ResultManager
/**
 * DialogOptions and DialogConfig both name Guia's Dialog.DialogOptions.
 */
typealias DialogOptions = com.roudikk.guia.core.Dialog.DialogOptions
typealias DialogConfig = com.roudikk.guia.core.Dialog.DialogOptions
/**
 * One entry of the back stack, which holds its navigation key.
 */
typealias BackStackEntry = com.roudikk.guia.core.BackstackEntry
/**
 * Guia's pair of enter and exit transitions.
 */
typealias NavTransition = com.roudikk.guia.animation.EnterExitTransition
/**
 * Unlike the names above, this one aliases the app's NavigationHost, not a Guia type.
 */
typealias GlobalNavigator = app.dialogs.NavigationHost

/** The key on top of the back stack (Guia's `currentKey`). */
fun Navigator.currentKey(): NavigationKey? = backstack.lastOrNull()?.navigationKey

/** The key on top of [navigator]'s back stack. */
fun currentKeyOf(navigator: Navigator): NavigationKey? = navigator.currentKey()

/** Static holder of the release build, named here for its one call. */
object KTypeNullability {
    /** kotlinx.coroutines' `MutableStateFlow(value)`. */
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
