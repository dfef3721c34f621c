/*
 * Sends each rewarded-ad event to the dialog opener given at construction: sign-in, coin exchange,
 * new-user task, not enough steps, stage one, stage two or item purchase. Only NewUserRewardTask
 * and PurchaseItem pass data to their opener. The other branches call lambdas that take no
 * arguments, and their return values are discarded.
 */
package steps

/**
 * 分发奖励事件。
 */
class RewardEventDispatcher(
    private val openSignInRewardedDialog: () -> Any,
    private val openExchangeCoinsRewardedDialog: () -> Any,
    private val openNewUserRewardedDialog: (Any?) -> Any,
    private val openNoEnoughStepsDialog: () -> Any,
    private val openStageOneRewardedDialog: () -> Any,
    private val openStageTwoRewardedDialog: () -> Any,
    private val openRewardedDialog: (Any?, Int?, Int?) -> Unit,
) {
    suspend operator fun invoke(event: RewardedAdEvent) {
        when (event) {
            // ShowSignInDialog is matched from AdShowState, while the other cases are
            // RewardedAdResult values.
            AdShowState.ShowSignInDialog -> openSignInRewardedDialog()
            RewardedAdResult.ExchangeGold -> openExchangeCoinsRewardedDialog()
            is RewardedAdResult.NewUserRewardTask -> openNewUserRewardedDialog(event.task)
            RewardedAdResult.NoEnoughSteps -> openNoEnoughStepsDialog()
            RewardedAdResult.StageOne -> openStageOneRewardedDialog()
            RewardedAdResult.StageTwo -> openStageTwoRewardedDialog()
            is RewardedAdResult.PurchaseItem -> {
                // openRewardedDialog accepts null for the reward and for either amount.
                openRewardedDialog(event.reward, event.firstAmount, event.secondAmount)
            }
        }
    }
}
