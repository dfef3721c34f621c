/*
 * Tags the rewarded ad helper with the bubble_ad flag, then collects Game2Flows.bubbleFlow through
 * a RewardBubbleCoroutine for the given bubble index.
 */
package steps

import ads.reward.Game2Flows

/**
 * 显示广告info(看视频获取)
 */
internal suspend fun showBubbleAd(
    viewModel: StepsViewModel,
    bubbleAdIndex: Int,
    scope: ProducerScope<StepsViewState>
) {
    viewModel.rewardedAdHelper.putFlag("bubble_ad")

    Game2Flows.bubbleFlow.toFlowObject(1)
        .collectObject(RewardBubbleCoroutine(viewModel, bubbleAdIndex, scope))
}
