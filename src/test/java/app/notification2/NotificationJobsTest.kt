/*
 * Exercises the notification pipeline under Robolectric. Koin is started from the shared Deps
 * module before each test and stopped after it. MMKV stores hold the polling schedule, which is
 * the next message index and the next due instant. Remote Config defaults are pushed straight into
 * the defaults cache of the instance DataRepository reads. Each test seeds that state, fires a
 * real trigger (service start, broadcast, config fetch, WorkManager tick or push intent), then
 * polls the main looper until notification id 2 (ongoing steps) or id 800 (polling message)
 * matches.
 */
package app.notification2

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.Analytics
import app.data.StepRecordRepository
import app.proxy.CoroutineHelper
import app.receiver.RemoteViewsEventReceiver
import app.receiver.TimeTickReceiver
import app.receiver.UserPresentReceiver
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.report2.AdConfigRepository
import app.steps.InitialStepRecordTask
import app.steps.SensorRegistration
import app.steps.StepSensorController
import app.steps.StepStore
import app.steps.StepTracker
import app.storage.openMmkv
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetix.step.R
import com.lorbetix.step.androidplatform.androidcomponent.receiver.HandleRemoteViewsEventReceiver
import com.lorbetix.step.androidplatform.androidcomponent.service.ActiveStepTrackService
import com.lorbetix.step.androidplatform.androidcomponent.service.AppFirebaseMessagingService
import com.lorbetix.step.androidplatform.androidcomponent.tikwok.TikwokJobService
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.tencent.mmkv.MMKV
import com.google.firebase.remoteconfig.internal.ConfigContainer
import dialogs.InitListener
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadow.api.Shadow
import status.TrackServiceState
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.minutes

/**
 * The step service, the ongoing and polling notifications, their receivers, the first push, the tick worker
 * and the push service. The notification helpers are objects that keep what they take from Koin for the
 * process, so the Koin singletons are made once ([Deps]) and the checks read through them.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The Koin definitions these classes ask for, made once per process. */
    private object Deps {
        // Every member is lazy, so nothing is built until setUp has initialized MMKV and started
        // Koin. Once built, a value lives for the whole process.
        val context: Context by lazy { ApplicationProvider.getApplicationContext<Application>() }
        val notiManager by lazy { NotiManagerWrapper(context.getSystemService(NotificationManager::class.java)) }
        val settings by lazy { UserSettingsDataKv() }
        val userOperate by lazy { UserOperateDataKv(context) }
        val dataRepository by lazy { DataRepository() }
        // Opens a named MMKV instance, which is why MMKV.initialize in setUp must come before any
        // test or Koin lookup touches it.
        val store by lazy { StepStore(MMKV.mmkvWithID("step_track_mmkv_store")) }
        // In memory and made once per process, so step records written by one test are still there
        // in later ones.
        val db by lazy { Room.inMemoryDatabaseBuilder(context, StepAppDB::class.java).build() }
        val records by lazy { StepRecordRepository(db.stepDao()) }
        val tracker by lazy { StepTracker(store, records) }
        val sensorManager by lazy { context.getSystemService(SensorManager::class.java) }
        // A shadow-created accelerometer, because the Robolectric device has no real sensors to
        // look up.
        val accelerometer: Sensor by lazy { ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER) }
        // Built once and also bound as a Koin single, so the test can check that the service
        // registered this exact listener.
        val controller by lazy { StepSensorController(sensorManager, accelerometer, tracker, Handler(Looper.getMainLooper())) }
        // The module object is reused by every startKoin. Its singles that return Deps values
        // therefore hand out the same instances each test. UserRepository, AdConfigRepository and
        // SensorRegistration are new per Koin start.
        val module by lazy {
            module {
                single<Context> { context }
                single { notiManager }
                single { settings }
                single { userOperate }
                single { dataRepository }
                single { UserRepository() }
                single { AdConfigRepository(store, records) }
                // no hardware step detector on this device
                single { SensorRegistration(sensorManager, null, tracker, Handler(Looper.getMainLooper())) }
                single { controller }
            }
        }
    }

    /**
     * The platform manager inside the wrapper that the code under test posts through, so
     * activeNotifications lists exactly what it posted.
     */
    private val manager get() = Deps.notiManager.notificationManager!!
    /**
     * Reopened on each access by id; only valid after MMKV.initialize.
     */
    private val polling get() = openMmkv("MCPMN")

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        // Must be paired with stopKoin in tearDown; a second startKoin while Koin is running
        // throws.
        startKoin { modules(Deps.module) }
        // Granted so that any permission check made before posting passes on newer API levels.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Analytics.loggedEvents.clear()
        // Organic attribution is the baseline; the test that changes it restores it itself.
        Deps.userOperate.saveTenjinAttribution(TenjinAttribution("organic"))
        // Starts each test with no notifications shown, so id checks only see this test's posts.
        manager.cancelAll()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls until the condition holds or 5 s pass. Each round idles the main looper and sleeps 10
     * ms, so work finished on background threads can post its results back. That is at most about
     * 500 rounds before the check fails with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout and reads the TextView
     * with that id. The !! fails the test if the layout lacks that view.
     */
    private fun Notification.text(id: Int): String =
        contentView.apply(context, FrameLayout(context)).findViewById<TextView>(id)!!.text.toString()

    /** Remote Config's defaults from res/xml, less [absent], in the instance the app's DataRepository reads. */
    private fun loadDefaults(absent: Set<String> = emptySet()) {
        // Loads the XML defaults minus the absent keys. Only the four message keys are copied into
        // the JSON. For example, absent = {"mono_messages_for_p"} leaves three entries.
        val loaded = loadRemoteConfigDefaults(context, absent)
        val keys = listOf("mono_messages_strategy_for_o", "mono_messages_strategy_for_p", "mono_messages_for_o", "mono_messages_for_p")
        val configs = JSONObject(keys.filter { it !in absent }.associateWith { loaded.getValue(it).asString() })
        // Placed in the defaults cache with the default fetch time and empty arrays and objects,
        // so reads fall back to these values without any fetch.
        Deps.dataRepository.remoteConfig.defaultsCache.put(
            ConfigContainer(configs, ConfigContainer.DEFAULT_FETCH_TIME, JSONArray(), JSONObject(), 0L, JSONArray())
        )
    }

    /**
     * One minute in the past, so the next due check sees a message as due.
     */
    private fun makeDue() = polling.encode("MCPMN_next_noti_instant", (Clock.System.now() - 1.minutes).toEpochMilliseconds())

    private fun nextInstant() = Instant.fromEpochMilliseconds(polling.decodeLong("MCPMN_next_noti_instant"))

    @Test
    fun theServiceTracksStepsAndShowsTodaysTotalsInTheOngoingNotification() {
        // 1234 steps counted in the hour in progress
        val zone = TimeZone.currentSystemDefault()
        // Truncated to the start of the current hour in the local zone, the form the store keeps
        // for the active hour.
        val now = Clock.System.now().toLocalDateTime(zone)
        val hour = LocalDateTime(now.year, now.monthNumber, now.dayOfMonth, now.hour, 0).toInstant(zone)
        Deps.store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR, hour.epochSeconds)
        Deps.store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR_STEPS, 1234)
        // Turns the stored hour's 1234 steps into today's record before the service reads its
        // totals.
        runBlocking { InitialStepRecordTask(Deps.tracker, null).invoke(this) }
        Deps.settings.changeMeasurementUnit(MeasurementUnit.Metric)
        // With a 70 cm step, 1234 steps × 0.70 m = 863.8 m, shown below as 0.864 km.
        Deps.settings.changeStepLength(cm = 70f, mus = MeasurementUnit.Metric)
        Deps.settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)

        // Starting the service is what registers the sensor listener and posts the foreground
        // notification with id 2.
        val service = Robolectric.buildService(ActiveStepTrackService::class.java).create().startCommand(0, 1).get()

        assertTrue(TrackServiceState.isRunning)
        assertTrue(shadowOf(Deps.sensorManager).hasListener(Deps.controller.listener))
        waitFor("today's steps in the notification") {
            manager.activeNotifications.any { it.id == 2 && it.notification.text(R.id.tv_steps_content) == "1234" }
        }
        val notification = manager.activeNotifications.single { it.id == 2 }.notification
        assertEquals("44.1", notification.text(R.id.tv_kcal_content))
        assertEquals("0.864", notification.text(R.id.tv_distance_content))
        assertEquals("km", notification.text(R.id.tv_distance_mus))
        assertEquals("0:12:20", notification.text(R.id.tv_duration_content))
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(2, shadowOf(service).lastForegroundNotificationId)

        // A separate instance is created and destroyed. TrackServiceState is a global object, so
        // destroying any instance clears the running flag.
        Robolectric.buildService(ActiveStepTrackService::class.java).create().destroy()
        assertFalse(TrackServiceState.isRunning)
    }

    @Test
    fun timeTickAndUnlockShowTheNextPollingMessageWhenDue() {
        loadDefaults()
        // A reset time of 0 makes the tick fetch the config again. The later wait sees it replaced
        // by a positive time.
        Deps.dataRepository.preferenceStore.encode("FirebaseRemoteConfigHelper_lastResetInstantSecondsKey", 0L)
        // Index 0 selects the first message, titled title1.
        polling.encode("MCPMN_next_noti_index", 0)
        makeDue()
        // registered as AppInitializer does
        context.registerReceiver(TimeTickReceiver.instance, IntentFilter(Intent.ACTION_TIME_TICK))
        context.registerReceiver(UserPresentReceiver.instance, IntentFilter(Intent.ACTION_USER_PRESENT))

        // Delivered to the registered receivers on the main looper, which waitFor keeps idling.
        context.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        waitFor("the first message") { manager.activeNotifications.any { it.id == 800 } }
        val first = manager.activeNotifications.single { it.id == 800 }.notification
        assertEquals("title1", first.text(R.id.tv_noti_title))
        assertEquals("content1", first.text(R.id.tv_noti_content))
        // The event name carries the shown message's id, 1 here.
        assertTrue(Analytics.loggedEvents.any { it.name == "show_cus_noti_sid1" })
        // the next one is due push_interval_of_minutes (20) later
        val next = nextInstant()
        // The instant is set to post time + 20 min and checked a moment later. It must therefore
        // lie between now + 19 and now + 20 min.
        assertTrue(next > Clock.System.now() + 19.minutes && next <= Clock.System.now() + 20.minutes)
        // Showing a message advances the index from 0 to 1.
        assertEquals(1, polling.decodeInt("MCPMN_next_noti_index"))
        // the config was refetched (its last fetch was over an hour ago) and the time kept
        waitFor("the fetch time") {
            Deps.dataRepository.preferenceStore.decodeLong("FirebaseRemoteConfigHelper_lastResetInstantSecondsKey") > 0
        }

        // an unlock before it is due shows nothing new
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        // Still 1: the unlock came before the due time, so no message was taken.
        assertEquals(1, polling.decodeInt("MCPMN_next_noti_index"))

        // Due again, so this unlock shows title2 under the same id 800, replacing the first.
        makeDue()
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitFor("the second message") {
            manager.activeNotifications.single { it.id == 800 }.notification.text(R.id.tv_noti_title) == "title2"
        }

        // tapping it opens MainActivity with the message's destination; the start is logged by its source
        val tap = shadowOf(manager.activeNotifications.single { it.id == 800 }.notification.contentIntent).savedIntent
        assertEquals("com.lorbetix.step.MainActivity", tap.component!!.className)
        // Destination 1 and id 800 ride on the tap intent as extras for MainActivity to read.
        assertEquals(1, tap.getIntExtra("extra_key_noti_nav_destination", -1))
        assertEquals(800, tap.getIntExtra("extra_key_noti_id", -1))
        app.notification.IntentClickTracker.handleClickIntent(tap, true)
        assertTrue(Analytics.loggedEvents.any { it.name == "start_up_from_cus_noti" })

        // the close event cancels it
        context.registerReceiver(
            RemoteViewsEventReceiver.instance,
            IntentFilter("HandleRemoteViewsEventReceiver_action_handle_remote_views_event"),
            Context.RECEIVER_NOT_EXPORTED
        )
        // Aimed at this package because the receiver was registered as not exported. The close
        // event travels as a parcelable extra naming id 800.
        context.sendBroadcast(
            Intent("HandleRemoteViewsEventReceiver_action_handle_remote_views_event")
                .setPackage(context.packageName)
                .putExtra("HandleRemoteViewsEventReceiver_extra_key_remote_views_event", HandleRemoteViewsEventReceiver.CloseNotification(800))
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.activeNotifications.none { it.id == 800 })
    }

    @Test
    fun nonOrganicUsersGetTheirOwnMessageList() {
        // Removing mono_messages_for_p leaves a non-organic user with no message, while an organic
        // user still gets one.
        loadDefaults(absent = setOf("mono_messages_for_p"))
        polling.encode("MCPMN_next_noti_index", 0)
        makeDue()
        Deps.userOperate.saveTenjinAttribution(TenjinAttribution("facebook"))

        // Called directly, so no registration is needed.
        UserPresentReceiver.instance.onReceive(context, Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.activeNotifications.none { it.id == 800 })

        Deps.userOperate.saveTenjinAttribution(TenjinAttribution("organic"))
        UserPresentReceiver.instance.onReceive(context, Intent(Intent.ACTION_USER_PRESENT))
        waitFor("the organic message") { manager.activeNotifications.any { it.id == 800 } }
    }

    @Test
    fun theFirstPushIsScheduledAfterTheFirstConfigFetch() {
        loadDefaults()
        // 0 means no first push has been scheduled yet.
        polling.encode("MCPMN_next_noti_instant", 0L)
        val start = Clock.System.now()

        // addOnCompleteListener fires on success and on failure alike, so the listener runs even
        // when the fetch cannot reach the network.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(InitListener(1))
        waitFor("the first push time") { polling.decodeLong("MCPMN_next_noti_instant") != 0L }
        // first_push_after_of_minutes is 30
        assertTrue(nextInstant() >= start + 30.minutes && nextInstant() <= Clock.System.now() + 30.minutes)

        // a later fetch keeps it
        val stored = polling.decodeLong("MCPMN_next_noti_instant")
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(InitListener(1))
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the second listener time to run before the value is compared.
        Thread.sleep(100)
        assertEquals(stored, polling.decodeLong("MCPMN_next_noti_instant"))
    }

    @Test
    fun theTickWorkerRunsTheTimeTickCheck() {
        loadDefaults()
        polling.encode("MCPMN_next_noti_index", 0)
        makeDue()
        // WorkManager is set up with its own single-thread executors, so the worker runs on a real
        // background thread that waitFor can wait for.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())

        tick.TickManager.schedule(context)

        waitFor("the worker's polling message") { manager.activeNotifications.any { it.id == 800 } }
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("TickWorker").get().single()
        // One work item under the unique name, still ENQUEUED after the worker has shown the
        // message.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(1, polling.decodeInt("MCPMN_next_noti_index"))

        val jobService = Robolectric.buildService(TikwokJobService::class.java).create().get()
        // A false return from onStartJob tells JobScheduler no work is still running, so the job
        // ends at once.
        assertFalse(jobService.onStartJob(Shadow.newInstanceOf(JobParameters::class.java)))
    }

    @Test
    fun aPushIsLoggedAndSyncsAtMostOnceAMinute() {
        loadDefaults()
        polling.encode("MCPMN_next_noti_index", 0)
        makeDue()
        // The type extra marks the push as a server message, which produces the second logged
        // event below.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "lorbetix_fcm_server")
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java, push).create()

        service.startCommand(0, 1)
        waitFor("the synced polling message") { manager.activeNotifications.any { it.id == 800 } }
        // Both events come first and in this order.
        assertEquals(listOf("receiver_fcm", "fcm_handle_server_message"), Analytics.loggedEvents.map { it.name }.take(2))

        // a second push within the minute logs but does not sync
        makeDue()
        // Sent within a minute of the first push, so only the receipt is logged.
        service.startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, Analytics.loggedEvents.count { it.name == "receiver_fcm" })
        // The index stays at 1 and no message with id 2 is logged, although makeDue made one due.
        assertEquals(1, polling.decodeInt("MCPMN_next_noti_index"))
        assertNull(Analytics.loggedEvents.firstOrNull { it.name == "show_cus_noti_sid2" })
    }
}
