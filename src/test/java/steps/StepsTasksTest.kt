/*
 * Exercises the Steps tab's view model without an activity: setUp builds it over an in-memory Room
 * database and the app's MMKV stores, starts Koin with the AccountRepository the interstitial
 * reports revenue through, and collects every side effect into effects on a background scope. walk
 * seeds today's first hour of steps, load runs a dashboard load and waits for it to finish, and
 * waitUntil keeps the main looper moving while work runs on other threads. Tests call the view
 * model's actions and check the side effects, the wallet's balance and bubble state, and
 * EventLog.loggedEvents. tearDown cancels the collector and stops Koin, which each test starts
 * again.
 */
package steps

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.reward.PreferencesStore
import app.analytics.Analytics as EventLog
import app.data.StepRecordRepository
import app.exchange.ExitDialogTrigger
import app.exchange.InviteViewModel
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.report2.AdConfigRepository
import app.steps.BalanceRepository
import app.steps.StepStore
import app.welvevan.AdManager
import app.welvevan.createInterstitialAd
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.tencent.mmkv.MMKV
import exitdialog.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import kotlin.time.Duration.Companion.minutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The Steps tab's view model as app/di/FactoryDefinitions builds it, over real Room records and MMKV stores. */
@RunWith(RobolectricTestRunner::class)
class StepsTasksTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: StepAppDB
    private lateinit var records: StepRecordRepository
    private lateinit var wallet: WalletBizKv
    private lateinit var userData: UserOperateDataKv
    private lateinit var adManager: AdManager
    private lateinit var viewModel: StepsViewModel
    /**
     * Written from the collector's Default-dispatcher thread while the test thread reads it, hence
     * synchronized; the exact-list check copies it with toList.
     */
    private val effects = Collections.synchronizedList(mutableListOf<Any>())
    /**
     * A scope of its own, cancelled in tearDown, so no collector outlives its test.
     */
    private val collector = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        // A new in-memory database per test; allowMainThreadQueries keeps Room from rejecting
        // calls made on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, StepAppDB::class.java).allowMainThreadQueries().build()
        records = StepRecordRepository(db.stepDao())
        wallet = WalletBizKv()
        userData = UserOperateDataKv(context)
        // the interstitial's revenue goes to Tenjin through Koin's AccountRepository
        startKoin { modules(module { single { AccountRepository(userData) } }) }
        adManager = AdManager(UserRepository(), DataRepository(), userData)
        adManager.createInterstitialAd(context)
        viewModel = WalletUseCase(
            BalanceRepository(),
            AdConfigRepository(StepStore(MMKV.mmkvWithID("step_track_mmkv_store")), records),
            UserSettingsDataKv(),
            userData,
            wallet,
            PreferencesStore(context, UserRepository(), userData),
            DataRepository(),
        )
        // Every side effect is appended in emission order, which the effect assertions rely on.
        collector.launch { viewModel.container.sideEffectFlow.collect { effects.add(it) } }
        // Cleared after setUp's own work, so only the events of this test's actions remain.
        EventLog.loggedEvents.clear()
    }

    @After
    fun tearDown() {
        collector.cancel()
        stopKoin()
        db.close()
    }

    private fun walk(steps: Int) = runBlocking {
        val zone = TimeZone.currentSystemDefault()
        // All steps land in the record of today's first hour in the system zone.
        records.saveHour(Clock.System.todayIn(zone).atStartOfDayIn(zone), steps)
    }

    /** Runs the main looper until [done] holds (the intents run on other threads). */
    private fun waitUntil(done: () -> Boolean) {
        // A 10 s wall-clock limit; each round runs the main looper's pending tasks, then sleeps so
        // other threads can post more.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun load() {
        // Set to true before the load, so the wait cannot pass on a false left from an earlier
        // load; it passes only once the view model has cleared the flag and filled the tasks.
        viewModel.activeState.value = true
        viewModel.loadDashboard(context)
        waitUntil { !viewModel.activeState.value && viewModel.container.stateFlow.value.tasks.isNotEmpty() }
        // A short sleep and one more idle let posts that arrive just after the flag clears reach
        // the state.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A getter, so each read sees the latest state rather than a snapshot.
     */
    private val state get() = viewModel.container.stateFlow.value

    @Test
    fun exchangeShowsTheRewardedAdThenTheInterstitialCreditsTheConfiguredCoins() {
        walk(1500)
        // 20 coins before the exchange, so the credit shows as 120 = 20 + 100.
        wallet.setCoinBalance(20)
        load()
        assertEquals(1500, state.todayStepsData.steps)

        viewModel.exchangeSteps()
        waitUntil { RewardedAdResult.ExchangeGold in effects }
        assertTrue(EventLog.loggedEvents.any { it.name == "click_step_exchange" })

        // the exchange dialog: closing it shows the interstitial, then the 100 coins of 100 steps land
        val dialog = InviteViewModel(adManager, DataRepository(), wallet)
        // The interstitial is loaded and the looper idled before the trigger, so the close has an
        // ad to show.
        adManager.tryLoadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        ExitDialogTrigger(adManager)()
        waitUntil { wallet.getCoinBalance() == 120 }
        assertTrue(EventLog.loggedEvents.any { it.name == "ad_exit_dialog_exchange_inter_show" })
        assertTrue(EventLog.loggedEvents.any { it.name == "exit_dialog_exchange" })

    }

    @Test
    fun tooFewStepsToExchangeOrForTheStepTasksOpenNotEnoughSteps() {
        walk(60)
        load()
        viewModel.exchangeSteps()
        // Each action waits for its own effect before the next runs, so the three effects come in
        // call order.
        waitUntil { effects.size == 1 }
        viewModel.claimStageOne()
        waitUntil { effects.size == 2 }
        viewModel.claimStepBonus()
        waitUntil { effects.size == 3 }
        // 60 steps are too few for the exchange, the 1,000-step stage and the step bonus, so all
        // three answer NoEnoughSteps and the balance stays 0.
        assertEquals(List(3) { RewardedAdResult.NoEnoughSteps }, effects.toList())
        assertEquals(0, wallet.getCoinBalance())
    }

    @Test
    fun theThousandStepTaskIsClaimedOncePerDay() {
        walk(1200)
        load()
        // a new user who has not signed in: new-user bonus, sign-in, 1,000 steps, 5,000 steps
        assertEquals(
            listOf("New user bonus", "Check in", "Walk 1000 steps", "Walk 5000 steps"),
            state.tasks.map { it!!.text },
        )
        // The first task, the new-user bonus, is worth 1000 coins.
        assertEquals(1000, state.tasks.first()!!.coin)
        val task = state.tasks.first { it!!.text == "Walk 1000 steps" }!!
        // isFinish marks a claim, not the goal: 1,200 steps are past 1,000, yet it is false before
        // the claim.
        assertFalse(task.isFinish)
        assertEquals(1000, task.coin)

        task.onClick()
        waitUntil { RewardedAdResult.StageOne in effects }

        // the stage-one dialog: closing it shows the interstitial and credits the stage's coins
        val dialog = NotificationViewModel(DataRepository(), adManager, wallet)
        adManager.tryLoadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.onClose()
        // The stage's 1000 coins land on a balance of 0.
        waitUntil { wallet.getCoinBalance() == 1000 }

        // A fresh load reads the claim back from the stores: stage one is done and its task
        // finished, while stage two stays open at 1,200 of 5,000 steps.
        load()
        assertTrue(state.isStageOneDone)
        assertTrue(state.tasks.first { it!!.text == "Walk 1000 steps" }!!.isFinish)
        assertFalse(state.isStageTwoDone)
    }

    @Test
    fun aClaimedRewardBubbleGoesAndComesBackWhenTheRefreshIsDue() {
        // bubbles are for paid (non-organic) users only
        userData.saveTenjinAttribution(com.lorbetix.step.androidplatform.biz.TenjinAttribution(adNetwork = "facebook"))
        load()
        // Null until the load has worked out the bubbles.
        waitUntil { state.rewardBubblesShowState != null }
        assertTrue(state.rewardBubblesShowState!!.bubble1NeedShow)
        // The first load writes the reset instant; a value past the epoch shows it was written.
        val resetAt = wallet.getRewardBubblesResetInstant()
        assertTrue(resetAt.toEpochMilliseconds() > 0)

        // bubble 1: its rewarded ad, then it goes and its dialog opens with its coins and multiplier
        viewModel.claimMilestone(1)
        waitUntil { effects.any { it is RewardedAdResult.PurchaseItem } }
        // Bubble 1 carries 2000 coins and multiplier 4, 8000 once its dialog's ad pays; it is the
        // latest effect.
        assertEquals(RewardedAdResult.PurchaseItem("bubble_ad", 2000, 4), effects.last())
        assertFalse(state.rewardBubblesShowState!!.bubble1NeedShow)
        // Hidden both in the view state and in the wallet's stored show state, so a reload reads
        // it as gone.
        assertFalse(wallet.getRewardBubbleShowState().bubble1NeedShow)

        // within the refresh interval (30 minutes by default) the next load keeps it gone
        load()
        assertFalse(state.rewardBubblesShowState!!.bubble1NeedShow)
        // An unchanged reset instant shows this load did not reset the bubbles.
        assertEquals(resetAt, wallet.getRewardBubblesResetInstant())

        // once the interval has passed since the last reset, the next load brings it back
        MMKV.mmkvWithID("WalletBizKv").encode("WalletBizKv_key_reward_bubbles_reset_instant", resetAt.epochSeconds - 31 * 60)
        load()
        // The bubble may come back after load returns, hence the wait.
        waitUntil { state.rewardBubblesShowState!!.bubble1NeedShow }
        assertTrue(wallet.getRewardBubbleShowState().bubble1NeedShow)
        // The reset instant is now later than the rewound one, so this load reset the bubbles.
        assertTrue(wallet.getRewardBubblesResetInstant() > resetAt - 31.minutes)
    }
}
