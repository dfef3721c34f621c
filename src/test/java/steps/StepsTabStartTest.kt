/*
 * Seeds what an earlier launch would leave, then launches MainActivity and checks the Steps tab
 * and the step service against it. Room gets 10,000 steps in today's first hour under the app's
 * database name, MMKV gets the user's settings, the dialogs' permissions are granted, and the
 * shadow sensor manager gets only an accelerometer. After the tab's figures, the test builds
 * ActiveStepTrackService from the intent the app started, reads its ongoing notification through
 * notified, and feeds accelerometer events through feed, waiting after each stride for the
 * notification and then the tab to count it. All seeding happens before startMainActivity.
 */
package steps

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.PowerManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.StepRecordRepository
import com.lorbetix.step.MainActivity
import com.lorbetix.step.R
import com.lorbetix.step.androidplatform.androidcomponent.service.ActiveStepTrackService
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * From the app's start: Home opens on the Steps tab with today's stored steps, distance, kcal and tasks;
 * steps walked then show on the tab and in the step service's ongoing notification as they come.
 */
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
    fun theTabShowsTodaysStoredStepsDistanceKcalAndTasksThenCountsWalkingSteps() {
        // MMKV is initialized before the settings store below is used.
        MMKV.initialize(context)
        // the records an earlier launch left in the app's database (AppModules' "step_app_db")
        val db = Room.databaseBuilder(context, StepAppDB::class.java, "step_app_db").build()
        val zone = TimeZone.currentSystemDefault()
        // One hour record at the start of today in the system zone; runBlocking makes the write
        // finish before launch.
        runBlocking { StepRecordRepository(db.stepDao()).saveHour(Clock.System.todayIn(zone).atStartOfDayIn(zone), 10_000) }
        db.close()
        // settings of an earlier launch (a stored gender keeps Home from writing the first-launch defaults)
        val settings = UserSettingsDataKv()
        settings.changeGender(GenderSetting.Male)
        settings.changeMeasurementUnit(MeasurementUnit.Metric)
        // The 70 cm stride and the 70 kg weight drive the distance and kcal figures checked below.
        settings.changeStepLength(cm = 70f, mus = MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)
        // the permission and battery dialogs stay away: both are granted
        shadowOf(context as Application).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a phone with an accelerometer and no step sensor
        val sensorManager = context.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The same Sensor object is later the source of every event feed sends, so listeners
        // registered for it receive them.
        shadowOf(sensorManager).addSensor(accelerometer)

        controller = startMainActivity()
        // Moves the Compose clock 4 s, then polls until the stored 10,000 steps show.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("10000").fetchSemanticsNodes().isNotEmpty() }

        // 10,000 steps at a 70 cm stride: 7 km; 6,000 s = 100 min at 70 kg: 100 × 3 × 3.5 × 70 / 200
        // (a step event's refresh may show the count before the tab's load has set the unit)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("7.0 km").fetchSemanticsNodes().isNotEmpty() }
        // 10,000 × 70 cm = 700,000 cm = 7 km; 3 × 3.5 × 70 = 735, times 100 minutes = 73,500, over
        // 200 = 367.5.
        compose.onNodeWithText("367.5 kcal").assertExists()
        // The 100 minutes are expected to read as 1 h.
        compose.onNodeWithText("1 h").assertExists()
        compose.onNodeWithText("Walk 1000 steps").assertExists()
        compose.onNodeWithText("Walk 5000 steps").assertExists()
        compose.onNodeWithText("Exchange coins").assertExists()
        // the week strip: a bar for each day of this week, under the day's short name
        listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat").forEach { compose.onNodeWithText(it).assertExists() }

        // the start-up asked for the step service: Android starts it, and it listens to the accelerometer
        compose.waitUntil(5_000) { shadowOf(context as Application).peekNextStartedService() != null }
        val start = shadowOf(context as Application).nextStartedService
        // Robolectric does not run started services by itself: the service is built from the app's
        // intent and given create and one start command (flags 0, start id 1).
        Robolectric.buildService(ActiveStepTrackService::class.java, start).create().startCommand(0, 1)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Finds the one active notification with id 2, inflates its custom content view into a
        // throwaway FrameLayout and reads the steps TextView; null when there is no such
        // notification, more than one, or no content view.
        fun notified() = manager.activeNotifications.singleOrNull { it.id == 2 }?.notification?.contentView
            ?.apply(context, FrameLayout(context))?.findViewById<TextView>(R.id.tv_steps_content)?.text?.toString()
        // 10000 means the service started from the stored steps, not from zero.
        compose.waitUntil(10_000) { notified() == "10000" }

        // a walk at 2 steps a second, sampled at 50 Hz: each stride is a push along gravity
        var time = 0L
        fun feed(z: Float, count: Int) = repeat(count) {
            time += 20_000_000L
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(time).setValues(floatArrayOf(0f, 0f, z)).build()
            )
        }
        // 60 samples at 9.8, about gravity: 1.2 s of settled signal before the first stride.
        feed(9.8f, 60)
        for (step in 1..3) {
            // One stride is 6 samples at 20 (120 ms) then 19 at rest (380 ms), 25 samples = 500
            // ms, so 2 strides a second; each must add exactly one step: 10001, 10002, 10003.
            feed(20f, 6)
            feed(9.8f, 19)
            compose.waitUntil(10_000) { notified() == "${10_000 + step}" }
        }
        // the tab reads the hour's steps with the hour's record, which the first step stores in the background
        compose.waitUntil(10_000) { compose.onAllNodesWithText("10003").fetchSemanticsNodes().isNotEmpty() }
        // and the distance with them
        compose.waitUntil(10_000) { compose.onAllNodesWithText("${70f * 10_003 / 100f / 1000f} km").fetchSemanticsNodes().isNotEmpty() }
    }
}
