package app.game2.ui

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
import com.lorbetix.step.Game2Node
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
class Game2Test {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv
    private lateinit var wallet: WalletBizKv
    private lateinit var adManager: AdManager
    private lateinit var rewardedAds: PreferencesStore
    private lateinit var viewModel: Game2ViewModel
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
        // as the Koin definition in app/di/AppModules builds it (args as a parameter)
        viewModel = Game2ViewModel(Game2Node.Game2Args(false), rewardedAds, adManager, DataRepository(), wallet, userData)
        scope.launch { viewModel.container.sideEffectFlow.collect { effects.add(it) } }
        waitFor { state().count != null && state().info.remainingTimes == 5 }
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
    fun aPlaySpendsAPlayAndItsPrizeIsPaidByTheRewardDialog() {
        val coins = wallet.getCoinBalance()
        viewModel.play()
        waitFor { state().playing }
        assertEquals(3, (state().result as DoPlay).selectionIndexes.size)

        // the reels stopped: the finish ad is not loaded yet, so its reward comes once the round waits for it
        waitFor { !rewardedAds.loadingFlow.value }
        rewardedAds.rewardedAd = MaxRewardedAd.getInstance("game2-test", context).also { it.setListener(rewardedAds) }
        viewModel.watchAd()
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.job == null) {
            check(System.currentTimeMillis() < end) { "the play did not finish" }
            Thread.sleep(5)
        }
        waitFor { effects.any { it is Game2SideEffect.ShowRewarded } }
        assertEquals(Game2SideEffect.ShowRewarded(1000), effects.filterIsInstance<Game2SideEffect.ShowRewarded>().single())
        waitFor { state().info.remainingTimes == 4 && !state().playing }

        // "no thanks": the prize is paid once
        val dialog = GameRewardViewModel(GameRewardedArgs(GameADT.Game2, 1000, 4), adManager, wallet)
        adManager.tryLoadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        ExitDialogOnClose(dialog).invoke()
        waitFor { wallet.getCoinBalance() == coins + 1000 }
    }

    @Test
    fun noPlaysLeftAfterTheDailyCount() {
        repeat(5) { wallet.spendOnceGame2Remaining() }
        viewModel.play()
        waitFor { effects.any { it is Game2SideEffect.NoRemainingTimes } }
        assertTrue(!state().playing)
        assertEquals(0, wallet.getGame2Remaining(0, 5).remainingTimes)
    }
}
