/*
 * Credits the daily task's rewarded coins times its multiplier to the wallet, then runs the
 * default task.
 */
package app.reward

import app.intent.collectInScope

suspend fun ProfileViewModel.addRewardCoins(){
    // 激励奖励金币乘以倍数后加入余额
    _wallet.coinBalance += (dailyTask?.s2_rewarded_coins ?: 0) * (dailyTask?.s2_rewarded_multiplier ?: 1)
    collectInScope { defaultTask() }
}
