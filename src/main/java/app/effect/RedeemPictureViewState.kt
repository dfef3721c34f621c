/*
 * Immutable screen state: redeem pictures, save-in-progress flag, nullable coin balance and
 * picture price in coins.
 */
package app.effect

import com.lorbetix.step.data.pojo.wallet.RedeemPictures

data class RedeemPictureViewState(
    val redeemPictures: RedeemPictures,
    val processingSave: Boolean,
    val coinBalance: Int?,
    val picturePriceByCoins: Int
)
