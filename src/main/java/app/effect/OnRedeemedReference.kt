/*
 * Exposes the view model's onRedeemed as a plain one-argument function value that takes the chosen
 * picture.
 */
package app.effect

import com.lorbetix.step.data.pojo.wallet.RedeemPictureData

class OnRedeemedReference(private val viewModel: TaskViewModel) : (RedeemPictureData) -> Unit {
    override fun invoke(data: RedeemPictureData) {
        viewModel.onRedeemed(data)
    }
}
