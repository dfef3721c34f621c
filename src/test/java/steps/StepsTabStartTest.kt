package steps

import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.StepRecordRepository
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 4 from the app's start: Home opens on the Steps tab with today's stored steps, distance, kcal and tasks. */
@RunWith(RobolectricTestRunner::class)
class StepsTabStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theTabShowsTodaysStoredStepsDistanceKcalAndTasks() {
        MMKV.initialize(context)
        // the records an earlier launch left in the app's database (AppModules' "step_app_db")
        val db = Room.databaseBuilder(context, StepAppDB::class.java, "step_app_db").build()
        val zone = TimeZone.currentSystemDefault()
        runBlocking { StepRecordRepository(db.stepDao()).saveHour(Clock.System.todayIn(zone).atStartOfDayIn(zone), 10_000) }
        db.close()
        // settings of an earlier launch (a stored gender keeps Home from writing the first-launch defaults)
        val settings = UserSettingsDataKv()
        settings.changeGender(GenderSetting.Male)
        settings.changeMeasurementUnit(MeasurementUnit.Metric)
        settings.changeStepLength(cm = 70f, mus = MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)
        // the permission and battery dialogs stay away: both are granted
        shadowOf(context as Application).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)

        controller = startMainActivity()
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("10000").fetchSemanticsNodes().isNotEmpty() }

        // 10,000 steps at a 70 cm stride: 7 km; 6,000 s = 100 min at 70 kg: 100 × 3 × 3.5 × 70 / 200
        compose.onNodeWithText("7.0 km").assertExists()
        compose.onNodeWithText("367.5 kcal").assertExists()
        compose.onNodeWithText("1 h").assertExists()
        compose.onNodeWithText("Walk 1000 steps").assertExists()
        compose.onNodeWithText("Walk 5000 steps").assertExists()
        compose.onNodeWithText("Exchange coins").assertExists()
    }
}
