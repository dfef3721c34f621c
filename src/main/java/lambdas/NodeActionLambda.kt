/*
 * Lets one class stand for many navigation callbacks. The index fixed at construction picks which
 * body either invoke runs, and any index that invoke doesn't handle throws
 * IllegalArgumentException, so each index must be paired with the matching function shape.
 * ScreenNavigationLambda applies the same scheme to screen actions.
 */
package lambdas

import com.lorbetix.step.CashRedeemedSuccessDialogNode
import com.lorbetix.step.CouponRedeemedSuccessDialogNode
import com.lorbetix.step.RateOnFeedbackDialogNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push
import com.roudikk.guia.extensions.replaceLast

/** The release build's merged navigation lambdas (navigator, index) of the app's nodes; [index] picks the body. */
class NodeActionLambda(private val navigator: Navigator, private val index: Int) : () -> Unit, (String, String) -> Unit {
    override fun invoke() {
        // Most indexes simply pop the top node. Index 18 pushes a dialog on top, while 16 replaces
        // the top entry, so going back skips the rating dialog.
        when (index) {
            // 9: measure unit, 10: motion-sensor sensitivity, 14: notification permission dialogs: close the dialog
            9, 10, 14 -> navigator.pop()
            // "Not enough steps" dismissed.
            13 -> navigator.pop()
            // New-user dialog closed.
            11 -> navigator.pop()
            // "Not enough coins" dismissed.
            12 -> navigator.pop()
            // Coupon redeemed: the success dialog.
            18 -> navigator.push(CouponRedeemedSuccessDialogNode)
            // Feedback dialog closed.
            15 -> navigator.pop()
            // Low rating: the rating dialog gives way to the feedback dialog.
            16 -> navigator.replaceLast(RateOnFeedbackDialogNode)
            else -> throw IllegalArgumentException("No node action $index")
        }
    }

    override fun invoke(cashText: String, accountAddress: String) {
        // Only index 17 takes the two strings, passing them unchanged to the success dialog; an
        // index that is valid for the no-argument form still throws here.
        when (index) {
            // Cash redeemed: the success dialog.
            17 -> navigator.push(CashRedeemedSuccessDialogNode(cashText, accountAddress))
            else -> throw IllegalArgumentException("No node action $index")
        }
    }
}

/** Merged screen-navigation lambdas (navigator, index). */
class ScreenNavigationLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Only index 0 is handled, and it pops the top node.
        when (index) {
            // Back to the withdraw screen.
            0 -> navigator.pop()
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
