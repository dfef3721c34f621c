package actions

import com.roudikk.guia.extensions.pop
import navigation.Navigator

/** The release build's merged lambda (navigator, index) of the app's nodes; [index] picks the body. */
class NavigatorLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // 7: gender, 8: height dialogs: close the dialog
            7, 8 -> navigator.pop()
            // 5: "no plays left", 6: game reward dialogs: close the dialog
            5, 6 -> navigator.pop()
            // 3: leave game 2, 4: leave game 3 (their screens' navUp, after the exit ad)
            3, 4 -> navigator.pop()
            else -> throw IllegalArgumentException("No navigator action $index")
        }
    }
}
