package app.offset

import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push

/** Release-build holder of Guia's navigator extensions, with the members called from this package's name. */
object OffsetFactory {
    /** Guia's `push`. */
    @JvmStatic
    fun navigate(navigator: Navigator, key: NavigationKey) = navigator.push(key)

    /** Guia's `push`. */
    @JvmStatic
    fun show(navigator: Navigator, key: NavigationKey) = navigator.push(key)

    /** Guia's `currentKey`: the key on top of the back stack. */
    @JvmStatic
    fun currentNode(navigator: Navigator): NavigationKey? = navigator.backstack.lastOrNull()?.navigationKey

    /** Guia's `pop`. */
    @JvmStatic
    fun dismiss(navigator: Navigator): Boolean = navigator.pop()
}
