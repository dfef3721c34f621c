package steps

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.reward.PreferencesStore
import app.coins.ui.StepsCard
import app.data.StepRecordRepository
import app.proxy.CoroutineHelper
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.report2.AdConfigRepository
import app.steps.BalanceRepository
import app.steps.StepStore
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.compose.collectAsState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Steps tab's card composed from the real view model's state, over stored step records. */
@RunWith(RobolectricTestRunner::class)
class StepsCardTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: StepAppDB

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        db = Room.inMemoryDatabaseBuilder(context, StepAppDB::class.java).allowMainThreadQueries().build()
    }

    private var activity: ActivityController<ComponentActivity>? = null
    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        // a composition left running would keep later Compose tests from going idle
        activity?.pause()?.stop()?.destroy()
        viewModels.clear()
        db.close()
    }

    @Test
    fun todaysRecordsShowAsStepsDistanceAndKcal() {
        val records = StepRecordRepository(db.stepDao())
        val zone = TimeZone.currentSystemDefault()
        runBlocking { records.saveHour(Clock.System.todayIn(zone).atStartOfDayIn(zone), 10_000) }
        val settings = UserSettingsDataKv()
        settings.changeMeasurementUnit(MeasurementUnit.Metric)
        settings.changeStepLength(cm = 70f, mus = MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)
        val userData = UserOperateDataKv(context)
        val viewModel = ViewModelProvider(viewModels, viewModelFactory { initializer { WalletUseCase(
            BalanceRepository(),
            AdConfigRepository(StepStore(MMKV.mmkvWithID("step_track_mmkv_store")), records),
            settings,
            userData,
            WalletBizKv(),
            PreferencesStore(context, UserRepository(), userData),
            DataRepository(),
        ) } })[WalletUseCase::class.java]
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller
        controller.get().setContent {
            val state = viewModel.collectAsState().value
            StepsCard(
                state.todayStepsData,
                state.stepsGoal,
                state.distanceMi,
                state.distanceKm,
                state.kcal,
                state.duration.inWholeHours,
                state.mus,
                {},
                {},
            )
        }
        viewModel.loadDashboard(context)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.activeState.value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        composeRule.waitForIdle()

        // 10,000 steps at a 70 cm stride: 7 km; 6,000 s = 100 min at 70 kg: 100 × 3 × 3.5 × 70 / 200
        composeRule.onNodeWithText("10000").assertExists()
        composeRule.onNodeWithText("7.0 km").assertExists()
        composeRule.onNodeWithText("367.5 kcal").assertExists()
        composeRule.onNodeWithText("1 h").assertExists()
        composeRule.onNodeWithText("Exchange coins").assertExists()
    }
}
