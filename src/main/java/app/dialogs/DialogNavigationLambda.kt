package app.dialogs

import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop

/** Merged navigation lambdas (navigator, index) of the dialog and screen nodes. */
class DialogNavigationLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Back from the redeem-coupon screen.
            15 -> navigator.pop()
            // Rating dialog: rated high (the Play page is open) or later.
            14 -> navigator.pop()
            // 20: leave game 1 once its exit ad is done
            20 -> navigator.pop()
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
