package u31bb

import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.entry
import com.roudikk.guia.extensions.push

/** R8 holder of Guia navigation extensions. */
object u3ab9 {
    /** Guia's Navigator.setRoot: [key] becomes the only entry of the back stack. */
    @JvmStatic
    fun ភ(navigator: Navigator, key: NavigationKey) = navigator.setBackstack(key.entry())

    /** Guia's Navigator.push: [key] goes on top of the back stack. */
    @JvmStatic
    fun আ(navigator: Navigator, key: NavigationKey) = navigator.push(key)
}
