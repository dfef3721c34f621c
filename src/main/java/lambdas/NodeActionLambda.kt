package lambdas

import com.roudikk.guia.extensions.pop
import navigation.Navigator

/** The release build's merged lambda (navigator, index) of the app's dialog nodes; [index] picks the body. */
class NodeActionLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // 9: measure unit, 10: motion-sensor sensitivity, 14: notification permission dialogs: close the dialog
            9, 10, 14 -> navigator.pop()
            else -> throw IllegalArgumentException("No node action $index")
        }
    }
}
