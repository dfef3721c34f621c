package app.game1

import ads.reward.PreferencesStore
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.AdRevenueTracker
import app.analytics.ᆒ
import app.intent.collectInScope
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.reward.ui.ExitDialogOnClose
import app.reward.ui.GameRewardViewModel
import app.welvevan.AdManager
import app.welvevan.createInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorbetix.step.Game1Node
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.tencent.mmkv.MMKV
import game.GameADT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class Game1Test {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv
    private lateinit var wallet: WalletBizKv
    private lateinit var adManager: AdManager
    private lateinit var rewardedAds: PreferencesStore
    private lateinit var viewModel: Game1ViewModel
    private val effects = Collections.synchronizedList(mutableListOf<Any>())
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        userData = UserOperateDataKv(context)
        startKoin { modules(module { single { AccountRepository(userData) } }) }
        wallet = WalletBizKv()
        adManager = AdManager(UserRepository(), DataRepository(), userData)
        adManager.createInterstitialAd(context)
        rewardedAds = PreferencesStore(context, UserRepository(), userData)
        // as Koin's Game1ViewModel definition (app/di2/Game1ViewModelFactory) builds it
        viewModel = Game1ViewModel(Game1Node.Game1Args(false), rewardedAds, adManager, DataRepository(), wallet, userData)
        scope.launch { viewModel.container.sideEffectFlow.collect { effects.add(it) } }
        viewModel.collectInScope(LifecycleStartCoroutine(viewModel))
        waitFor { viewModel.container.stateFlow.value.wheelItemsWithAward.isNotEmpty() }
        // the screen's own first spin (started 360 ms after the view model) runs to its end
        Thread.sleep(500)
        if (viewModel.busy) finishSpin()
    }

    @After
    fun tearDown() {
        scope.cancel()
        viewModel.viewModelScope.cancel()
        stopKoin()
        // the ads shown here leave a revenue sum behind; later tests start from a fresh install
        shadowOf(Looper.getMainLooper()).idle()
        AdRevenueTracker.revenueStore.ᆒ(0.0)
    }

    companion object {
        /** Ad units are kept for the whole run (MaxRewardedAd.getInstance), so each finish takes a new one. */
        private var adUnits = 0
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out: $effects" }
            Thread.sleep(10)
        }
    }

    private fun remaining() = viewModel.container.stateFlow.value.remaining.remainingTimes


    /**
     * The wheel stops where it was sent; the finish ad is watched to its reward and the play is
     * paid. The ad is not loaded yet when the play finishes (a loaded stand-in ad would reward
     * before the view model's round starts waiting for it; a real ad takes seconds).
     */
    private fun finishSpin(): Game1Reward {
        val before = effects.size
        waitFor { !rewardedAds.loadingFlow.value }
        rewardedAds.rewardedAd = MaxRewardedAd.getInstance("game1-test-${adUnits++}", context).also { it.setListener(rewardedAds) }
        val round = viewModel.cachedState
        OnPlayFinishRef(viewModel).invoke(viewModel.container.stateFlow.value.rotateToIndex)
        // the main looper stays paused until the view model's round waits for the ad's reward
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.cachedState === round) {
            check(System.currentTimeMillis() < end) { "the play did not finish" }
            Thread.sleep(5)
        }
        waitFor { effects.drop(before).any { it is Game1Reward } }
        waitFor { !viewModel.busy }
        return effects.drop(before).filterIsInstance<Game1Reward>().single()
    }

    private fun play(): Game1Reward {
        OnPlayRef(viewModel).invoke()
        waitFor { viewModel.busy }
        assertTrue(effects.any { it is StartSpin })
        return finishSpin()
    }

    @Test
    fun aPlaySpendsAPlayAndItsPrizeIsPaidByTheRewardDialog() {
        val left = remaining()
        val coins = wallet.getCoinBalance()
        val prize = play()
        waitFor { remaining() == left - 1 }
        assertTrue(prize.coins in setOf(1000, 2000, 3000, 5000))
        assertEquals(4, prize.multiplier)

        // "no thanks": the exit interstitial runs and the prize is paid once
        val dialog = GameRewardViewModel(GameRewardedArgs(GameADT.Game1, prize.coins, prize.multiplier), adManager, wallet)
        adManager.tryLoadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        ExitDialogOnClose(dialog).invoke()
        waitFor { wallet.getCoinBalance() == coins + prize.coins }
    }

    @Test
    fun timesFourWithARewardedAd() {
        val prize = play()
        val coins = wallet.getCoinBalance()
        // the dialog's view model waits for the rewarded ad that "×4" shows
        GameRewardViewModel(GameRewardedArgs(GameADT.Game1, prize.coins, prize.multiplier), adManager, wallet)
        Thread.sleep(100)
        rewardedAds.showAd("game1_multiply")
        waitFor { wallet.getCoinBalance() == coins + prize.coins * 4 }
    }

    @Test
    fun noPlaysLeftAfterTheDailyCount() {
        while (remaining() > 0) play()
        val coinsEffects = effects.count { it is Game1Reward }
        OnPlayRef(viewModel).invoke()
        waitFor { effects.any { it is NoChancesLeft } }
        assertNull(viewModel.lastAward)
        assertEquals(coinsEffects, effects.count { it is Game1Reward })
    }
}
