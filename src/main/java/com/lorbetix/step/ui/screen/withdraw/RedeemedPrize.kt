/*
 * Redeemable prizes, each with a coin price: cash has an amount, a coupon an off value; both are
 * Parcelable.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RedeemedPrize : Parcelable {
    @Parcelize
    data class Cash(val coinPrice: Int, val amount: Int) : RedeemedPrize
    @Parcelize
    data class Coupon(val coinPrice: Int, val off: Int) : RedeemedPrize
}
