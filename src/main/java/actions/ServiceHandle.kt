/*
 * Pushes dialogs onto the navigator from callbacks that receive an Int. The index given at
 * construction picks the dialog, and the Int argument feeds only the new-user dialog's flag.
 */
package actions

import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.NewUserRewardedDialogNode
import game.GameADT
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push

/** Merged node lambdas taking an Int (navigator, index). */
class ServiceHandle(private val navigator: Navigator, private val index: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Indexes 0 and 1 ignore value. Any index other than 0, 1 or 2 throws
        // IllegalArgumentException.
        when (index) {
            // 2: Home's new-user dialog; [value] 1 when it opens by itself on a first visit
            2 -> navigator.push(NewUserRewardedDialogNode(value == 1))
            // 0: game 2's, 1: game 3's "no plays left" dialog ([value]: the plays left, 0)
            0 -> navigator.push(GameNoRemainingTimeDialogNode(GameADT.Game2))
            1 -> navigator.push(GameNoRemainingTimeDialogNode(GameADT.Game3))
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
