/*
 * A dialog callback that pops the navigator's back stack once or twice, depending on index.
 */
package dialogs

import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop

/** Merged dialog callbacks (navigator, index). */
class NavigatorCallback(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Any index other than 0, 1 or 2 throws IllegalArgumentException when the callback is
        // invoked, not when it is constructed.
        when (index) {
            // Success dialogs (0 = cash, 1 = coupon) close themselves and the redeem screen under them.
            0, 1 -> {
                navigator.pop()
                navigator.pop()
            }
            // 2: the exchange dialog closes
            2 -> navigator.pop()
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
