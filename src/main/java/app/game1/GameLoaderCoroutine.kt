/*
 * Reads the game1 remote config and today's remaining-spins record from the wallet store. Builds
 * the six wheel segments with their award percentages and hands everything to ReduceWheelLambda
 * through invokeEffect. Nothing is applied when the config is missing.
 */
package app.game1

import com.lorbetix.step.R
import app.analytics.Analytics
import app.luckywheel.LuckyWheelData
import app.intent.invokeEffect
import app.mvi.StateSyntax
import app.proxy.CoroutineHelper

/**
 * Loads the game1 content (config, today's wallet remaining, wheel items) and applies
 * it in a single state transition.
 */
internal suspend fun StateSyntax.loadGame1(vm: Game1ViewModel) {
    val game1 = vm.remoteConfigHelper.game1() ?: return
    // Start-of-day millis key the wallet lookup, so every read made during one day uses the same
    // key.
    val todayStart = Analytics.startOfDay(Analytics.now()).toMillis()
    val wb = vm.walletBizKv.getGame1Remaining(todayStart)

    // Config play_times becomes the initial total spin count, whatever the wallet record holds.
    val initialTotalTimes = game1.play_times
    // Six wheel segments; coin 1 and coin 2 appear twice.
    val newWheelItems = CoroutineHelper.toList(
        arrayOf(
            WheelItemWithAward(LuckyWheelData(game1.award1_coins, R.drawable.img_lkw_coin_1), game1.award1_percentage),
            WheelItemWithAward(LuckyWheelData(game1.award2_coins, R.drawable.img_lkw_coin_2), game1.award2_percentage),
            WheelItemWithAward(LuckyWheelData(game1.award1_coins, R.drawable.img_lkw_coin_1), game1.award1_percentage),
            WheelItemWithAward(LuckyWheelData(game1.award4_coins, R.drawable.img_lkw_coin_4), game1.award4_percentage),
            WheelItemWithAward(LuckyWheelData(game1.award2_coins, R.drawable.img_lkw_coin_2), game1.award2_percentage),
            WheelItemWithAward(LuckyWheelData(game1.award3_coins, R.drawable.img_lkw_coin_3), game1.award3_percentage),
        )
    )
    // True while today's wallet record still has spins left.
    val initialHasReachedDailyMax = vm.walletBizKv.getGame1Remaining(todayStart).remainingTimes > 0
    // The reducer gets both the wallet record wb and the flag taken from a second lookup with the
    // same key.
    invokeEffect(
        ReduceWheelLambda(
            wbRemaining = wb,
            computedInitialTotalSpinsCount = initialTotalTimes,
            computedNewWheelItems = newWheelItems,
            computedInitialHasReachedDailyMax = initialHasReachedDailyMax,
            vm = vm,
        ),
    )
}
