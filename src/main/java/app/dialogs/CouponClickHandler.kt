/*
 * Turns a tapped redeemed coupon into a RedeemedCouponNode and navigates to it through
 * OffsetFactory with the injected navigator.
 */
package app.dialogs

import com.lorbetix.step.RedeemedCouponNode
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

import app.navigation.Navigator

import app.routing.OffsetFactory

class CouponClickHandler(val navigator: Navigator) :
    (RedeemedPrize.Coupon) -> Unit {
    override fun invoke(coupon: RedeemedPrize.Coupon) {
        val node = RedeemedCouponNode(coupon)
        OffsetFactory.navigate(navigator, node)
    }

}
