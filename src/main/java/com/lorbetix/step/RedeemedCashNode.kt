/*
 * Declares a screen destination that shows the redeemed-cash screen for a coin price and amount,
 * with callbacks for its own actions and for navigating to withdrawal.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import lambdas.NodeActionLambda
import lambdas.ScreenNavigationLambda
import navigation.Navigator
import parcel.NodeCreator
import app.proxy.CoroutineHelper

data class RedeemedCashNode(val coinPrice: Int, val amount: Int) : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {

        CoroutineHelper.RedeemedCashScreen(
            coinPrice = coinPrice,
            amount = amount,
            dialog = NodeActionLambda(navigator, 17),
            onNavigateToWithdrawal = ScreenNavigationLambda(navigator, 0)
        )

    }

    override fun describeContents(): Int = 0

    /**
     * Writes coinPrice and then amount, so a reader of this parcel has to take the two ints back
     * in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coinPrice)
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemedCashNode> = NodeCreator(25)
    }
}
