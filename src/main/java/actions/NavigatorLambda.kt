/*
 * Closes dialogs or pops screens in answer to a no-argument callback. One class serves several
 * nodes, and the index fixed at construction picks which dialog to remove or whether to pop the
 * top entry. Dialog removal goes through a private helper that edits the backstack on the main
 * thread.
 */
package actions

import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.GameRewardedDialogNode
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.roudikk.guia.extensions.pop
import navigation.Navigator

/** The release build's merged lambda (navigator, index) of the app's nodes; [index] picks the body. */
class NavigatorLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // 7: gender, 8: height dialogs: close the dialog
            7 -> navigator.close<GenderChangeDialogNode>()
            8 -> navigator.close<HeightChangeDialogNode>()
            // 5: "no plays left", 6: game reward dialogs: close the dialog
            5 -> navigator.close<GameNoRemainingTimeDialogNode>()
            6 -> navigator.close<GameRewardedDialogNode>()
            // 3: leave game 2, 4: leave game 3 (their screens' navUp, after the exit ad)
            3, 4 -> navigator.pop()
            else -> throw IllegalArgumentException("No navigator action $index")
        }
    }
}

/**
 * Closes the dialog of key type [K] (the top-most one), wherever it stands: the ad-loading dialog
 * of the ad that the close follows may still be over it.
 */
private inline fun <reified K> Navigator.close() = onMainThread {
    // Searches from the top so that the newest entry of type K is taken, even when ad-loading
    // dialogs sit above it.
    val own = backstack.lastOrNull { it.navigationKey is K }
    // Never empties the backstack. When K's entry is the sole one, or no entry matches, the
    // backstack is left unchanged.
    if (own != null && backstack.size > 1) setBackstack(backstack - own)
}
