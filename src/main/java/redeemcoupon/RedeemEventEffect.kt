/*
 * Turns the two RewardActionEvent cases into callbacks: success calls onRedeemed, failure calls
 * onFailed, which defaults to doing nothing.
 */
package redeemcoupon

class RedeemEventEffect(
    private val onRedeemed: () -> Unit,
    private val onFailed: () -> Unit = {},
) {

    operator fun invoke(
        event: RewardEvent,
    ) {
        with(event) {
            when(this) {
                RewardActionEvent.RewardRedeemedSuccessfully -> onRedeemed()
                RewardActionEvent.RewardRedeemFailed -> onFailed()
            }
        }
    }
}
