/*
 * Keeps Home reachable under the splash screen by rewriting a backstack that holds only the
 * splash.
 */
package startup

import android.content.Context
import com.lorbetix.step.HomeNode
import com.lorbetix.step.SplashNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.entry

/**
 * Runs each time the navigator's top key changes. While the splash is the only entry, Home (on its
 * default tab) is put beneath it, so the splash's own pop uncovers Home.
 */
class StartupHandler {
    fun handle(context: Context, navigator: Navigator) {
        val backstack = navigator.backstack
        // Acts only on a single-entry stack whose entry is the splash. After the rewrite the stack
        // has two entries, so later calls leave it alone.
        if (backstack.size == 1 && backstack[0].navigationKey is SplashNode) {
            // The existing splash entry object stays on top, so it is not recreated; Home's fresh
            // entry goes below it.
            navigator.setBackstack(listOf(HomeNode().entry(), backstack[0]), isPop = false)
        }
    }
}
