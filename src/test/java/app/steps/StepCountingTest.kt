/*
 * Drives step tracking end to end under Robolectric. Synthetic accelerometer events go through
 * StepSensorController's listener into StepTracker, which keeps the current hour's count in the
 * MMKV-backed StepStore and writes hourly rows to Room through StepRecordRepository.
 * AdConfigRepository reads day totals and per-hour reports from both places. setUp builds a fresh
 * store, database and tracker before each test, and tearDown closes the database. The second test
 * bypasses the sensor: it seeds the store's last-hour keys directly, then runs the start-up task
 * and the hour-change task.
 */
package app.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.StepRecordRepository
import app.report2.AdConfigRepository
import com.lorbetix.step.data.db.StepAppDB
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class StepCountingTest {
    private lateinit var store: StepStore
    private lateinit var records: StepRecordRepository
    private lateinit var tracker: StepTracker
    private lateinit var repository: AdConfigRepository
    private lateinit var db: StepAppDB

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        // MMKV.initialize must run before mmkvWithID. The one StepStore is handed to both the
        // tracker and the repository, so counts the tracker writes are what the repository reads.
        store = StepStore(MMKV.mmkvWithID("step_track_mmkv_store"))
        db = Room.databaseBuilder(context, StepAppDB::class.java, "step_app.db").build()
        records = StepRecordRepository(db.stepDao())
        tracker = StepTracker(store, records)
        repository = AdConfigRepository(store, records)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun accelerometerStepsAreCountedAndReadBackForToday() = runBlocking {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensorManager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val controller = StepSensorController(sensorManager, sensor, tracker, Handler(Looper.getMainLooper()))
        // Event timestamps are in nanoseconds, as SensorEvent's are. Each fed sample moves the
        // clock 20 ms, so 60 samples span 1.2 s.
        var time = 0L
        fun feed(z: Float, count: Int) = repeat(count) {
            time += 20_000_000L
            controller.listener.onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(time)
                    .setValues(floatArrayOf(0f, 0f, z)).build()
            )
        }
        // Sixty resting samples with z at gravity (1.2 s) come first, so every step counted comes
        // from the pushes below.
        feed(9.8f, 60)
        // Three strides, each 6 push samples (120 ms) followed by 30 resting samples (600 ms),
        // must count exactly 3 steps, one per push.
        repeat(3) {
            feed(20f, 6)  // one stride: a strong push along gravity
            feed(9.8f, 30)
        }
        // The count is read at once with no wait, so the tracker has already updated the store by
        // the time onSensorChanged returns.
        assertEquals(3, store.lastActiveHourSteps())

        // the hour's row lands in Room from a background task; its steps stay in the store until the hour ends
        val today = withTimeout(5_000) {
            // Polls every 20 ms until a row for today exists. withTimeout fails the test if no row
            // appears within 5 s.
            while (repository.getDayRecords(Clock.System.now()).isEmpty()) delay(20)
            repository.getDaySteps2(Clock.System.now())
        }
        assertEquals(3, today.steps)
    }

    @Test
    fun anEndedHourIsStoredAndTheDayIsReadBackPerHour() = runBlocking {
        val zone = TimeZone.currentSystemDefault()
        // nine and ten are 09:00 and 10:00 local time. Adding hours in the zone keeps them on the
        // local clock across a daylight-saving change.
        val dayStart = calendar.Analytics.startOfDay(Clock.System.now(), zone)
        val nine = dayStart.plus(9, DateTimeUnit.HOUR, zone)
        val ten = dayStart.plus(10, DateTimeUnit.HOUR, zone)
        // Seeds the store as if hour nine were the last active hour and ended with 120 steps, by
        // writing the raw keys the store reads.
        store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR, nine.epochSeconds)
        store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR_STEPS, 120)
        InitialStepRecordTask(tracker, null).invoke(this)

        // Hands the task the ended hour's seconds and the new hour's instant. The first task moves
        // nine's 120 steps into a row for nine. Each task also counts one step for hour ten, so
        // after both the store holds 2.
        HourlyStepRecordTask(tracker, nine.epochSeconds, ten, null).invoke(this)
        // a second task for the same hour change finds it done and only counts its step
        HourlyStepRecordTask(tracker, nine.epochSeconds, ten, null).invoke(this)

        assertEquals(2, store.lastActiveHourSteps())
        val report = repository.getDayReport(ten)
        // The day report has one record per hour, 24 in all, including hours with no steps.
        assertEquals(24, report.stepsTrackRecords.size)
        val byHour = report.stepsTrackRecords.associate { it.instant to it.steps }
        assertEquals(120, byHour[nine])
        assertEquals(2, byHour[ten])
        // 120 from nine's row plus 2 still in the store for ten gives 122. The following day has
        // no records, so its total is 0.
        assertEquals(122, repository.getDaySteps2(ten).steps)
        assertEquals(0, repository.getDaySteps2(dayStart.plus(1, DateTimeUnit.DAY, zone)).steps)
    }
}
