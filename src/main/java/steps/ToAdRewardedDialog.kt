package steps

/**
 * 领取奖励的action。奖励来自广告
 */
data class ToAdRewardedDialog(
    val from: String = "step_bubbles",
    val coins: Int,
    val times: Int
) : Game2ClickResult
