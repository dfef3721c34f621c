/*
 * Wraps a Navigator as a no-argument function value that pops it when invoked.
 */
package app.effect

import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop

class NavigatorPopReference(private val navigator: Navigator) : () -> Unit {
    override fun invoke() {
        navigator.pop()
    }
}
