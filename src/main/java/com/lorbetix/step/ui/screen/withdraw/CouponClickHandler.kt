/*
 * Handles a coupon tap by building a name from "withdraw_coupon" and index + 1, logging it with a
 * click_ prefix, and then passing it with the stored prize to onSelect.
 */
package com.lorbetix.step.ui.screen.withdraw

import analytics.EventLogger

class CouponClickHandler(
    private val index: Int,
    private val onSelect: (RedeemedPrize, String) -> Unit,
    private val prize: RedeemedPrize
) : (RedeemedPrize.Coupon) -> Unit {
    override fun invoke(coupon: RedeemedPrize.Coupon) {
        val itemTypeStringName = androidx.appcompat.widget.u4ab.п("withdraw_coupon", index + 1)
        EventLogger.logEvent("click_$itemTypeStringName")
        onSelect(prize, itemTypeStringName)
    }
}
