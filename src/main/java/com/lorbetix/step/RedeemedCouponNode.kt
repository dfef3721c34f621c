/*
 * Declares a screen destination that shows RedeemedCouponUi.RedeemedCouponScreen for one coupon,
 * with a NodeActionLambda for redeeming and a DialogNavigationLambda for going back.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import app.dialogs.DialogNavigationLambda
import lambdas.NodeActionLambda
import app.dialogs.RedeemedCouponNodeCreator
import navigation.Navigator
import redeemcoupon.RedeemedCouponUi

data class RedeemedCouponNode(val coupon: RedeemedPrize.Coupon) : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        RedeemedCouponUi.RedeemedCouponScreen(
            coupon = coupon,
            onRedeem = NodeActionLambda(navigator, 18),
            onBack = DialogNavigationLambda(navigator, 15)
        )
    }

    companion object {
        /**
         * Unlike the other nodes, this one uses its own creator class instead of an indexed
         * NodeCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemedCouponNode> = RedeemedCouponNodeCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The node's parcel is exactly the coupon's own parcel, written with the same flags, so its
     * layout follows RedeemedPrize.Coupon.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        coupon.writeToParcel(out, flags)
    }
}
