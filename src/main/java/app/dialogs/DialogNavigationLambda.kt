package app.dialogs

import com.roudikk.guia.extensions.pop
import navigation.Navigator

/** The release build's merged lambda (navigator, index) of the app's screens; [index] picks the body. */
class DialogNavigationLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // 20: leave game 1 once its exit ad is done
            20 -> navigator.pop()
            else -> throw IllegalArgumentException("No navigation action $index")
        }
    }
}
