package u31bb

import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.entry

/** R8 holder of Guia navigation extensions. */
object u3ab9 {
    /** Guia's Navigator.setRoot: [key] becomes the only entry of the back stack. */
    @JvmStatic
    fun ភ(navigator: Navigator, key: NavigationKey) = navigator.setBackstack(key.entry())
}
