package app.di3

import ads.reward.PreferencesStore
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.AdRevenueTracker
import app.analytics.ᆒ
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
class Game3Test {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv
    private lateinit var wallet: WalletBizKv
    private lateinit var adManager: AdManager
    private lateinit var rewardedAds: PreferencesStore
    private lateinit var viewModel: WalletScreenViewModel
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
        viewModel = WalletScreenViewModel(rewardedAds, adManager, DataRepository(), wallet, userData)
        scope.launch { viewModel.container.sideEffectFlow.collect { effects.add(it) } }
        // what the screen does with the view model's first ScratchNode
        viewModel.load()
        waitFor { state().walletCoins != null }
    }

    @After
    fun tearDown() {
        scope.cancel()
        viewModel.viewModelScope.cancel()
        stopKoin()
        shadowOf(Looper.getMainLooper()).idle()
        AdRevenueTracker.revenueStore.ᆒ(0.0)
    }

    private fun state() = viewModel.container.stateFlow.value

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out: $effects ${state()}" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aScratchedCardSpendsAPlayAndItsPrizeIsPaidByTheRewardDialog() {
        val coins = wallet.getCoinBalance()
        assertEquals(10, state().remaining.remainingTimes)
        viewModel.startScratch()
        waitFor { state().scratchState == ScratchState.IDLE }
        assertEquals(9, state().remaining.remainingTimes)

        // the finish ad is not loaded yet, so its reward comes after the round waits for it
        rewardedAds.rewardedAd = MaxRewardedAd.getInstance("game3-test", context).also { it.setListener(rewardedAds) }
        viewModel.onScratchCompleted()
        waitFor { effects.any { it is ScratchRange } }
        assertEquals(ScratchState.FINISHED, state().scratchState)
        val prize = effects.filterIsInstance<ScratchRange>().single()
        assertEquals(ScratchRange(1500, 4, GameADT.Game3), prize)

        // "no thanks": the prize is paid once
        val dialog = GameRewardViewModel(GameRewardedArgs(prize.kind, prize.start, prize.end), adManager, wallet)
        adManager.tryLoadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        ExitDialogOnClose(dialog).invoke()
        waitFor { wallet.getCoinBalance() == coins + 1500 }
    }

    @Test
    fun noPlaysLeftAfterTheDailyCount() {
        repeat(10) { wallet.spendOnceGame3Remaining() }
        viewModel.startScratch()
        waitFor { effects.any { it is SubscriptionSource } }
        assertEquals(SubscriptionSource(GameADT.Game3), effects.filterIsInstance<SubscriptionSource>().single())
        assertEquals(ScratchState.EMPTY, state().scratchState)
    }
}
