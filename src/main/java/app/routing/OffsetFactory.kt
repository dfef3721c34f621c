package app.routing

import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop as popEntry
import com.roudikk.guia.extensions.push

/** Release-build holder of Guia's navigator extensions, with the members called from this package's name. */
object OffsetFactory {
    /** Guia's `push`. */
    @JvmStatic
    fun navigate(navigator: Navigator, key: NavigationKey) = navigator.push(key)

    /** Guia's `pop`: false, changing nothing, when one entry is left. */
    @JvmStatic
    fun pop(navigator: Navigator): Boolean = navigator.popEntry()
}
