package app.remote

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.dialogs.NavigationHost
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.lorbetix.step.NotificationPermissionRequesterDialogNode
import com.roudikk.guia.core.Navigator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionRequestRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun activity(): Activity {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun notificationRequestTwoSystemPromptsTwelveHoursApartThenDialogOrSettings() {
        val activity = activity()
        val userRepository = UserRepository()
        val requester = ConfigRepository(userRepository)
        val prefs = openMmkv("NotificationPermissionRequester")
        val shadow = shadowOf(activity)

        requester.requestPermission(activity, needForce = false)
        assertTrue(shadow.lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        assertEquals(1, prefs.readInt(0, "requestTimes"))

        // within 12 h of the last prompt nothing happens
        requester.requestPermission(activity, needForce = false)
        assertEquals(1, prefs.readInt(0, "requestTimes"))

        // 13 h later: the second (and last) system prompt
        val thirteenHoursAgo = Clock.System.now().epochSeconds - 13 * 3600
        prefs.writeLong(thirteenHoursAgo, "latestRequestSeconds")
        requester.requestPermission(activity, needForce = false)
        assertEquals(2, prefs.readInt(0, "requestTimes"))

        // from then on: the in-app dialog, after the gap again
        prefs.writeLong(thirteenHoursAgo, "latestRequestSeconds")
        requester.requestPermission(activity, needForce = false)
        ShadowLooper.idleMainLooper()
        val navigator = Navigator()
        runBlocking {
            val collector = launch { NavigationHost.collectEvents(navigator) }
            withTimeout(5_000) { while (navigator.backstackKeys.none { it == NotificationPermissionRequesterDialogNode }) yield() }
            collector.cancel()
        }
        assertTrue(NotificationPermissionRequesterDialogNode in navigator.backstackKeys)

        // the dialog's button forces the request: the app's notification settings open
        requester.requestPermission(activity, needForce = true)
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertTrue(userRepository.openedSystemSettings.value)
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Test
    fun activityRecognitionPromptsOnceThenOpensAppSettings() {
        activity()
        val userRepository = UserRepository()
        startKoin { modules(module { single { userRepository } }) }
        var prompts = 0
        val permission = object : PermissionState {
            override val permission = Manifest.permission.ACTIVITY_RECOGNITION
            override val status: PermissionStatus = PermissionStatus.Denied(shouldShowRationale = false)
            override fun launchPermissionRequest() {
                prompts++
            }
        }
        val prefs = openMmkv("ActivityRecognitionPermissionRequester")

        ActivityRecognitionPermissionRequester.requestOrOpenSettings(context, permission)
        assertEquals(1, prompts)

        // once a request was counted, the app's details settings open instead
        prefs.writeInt(1, "ActivityRecognitionPermissionRequester_requestCount")
        ActivityRecognitionPermissionRequester.requestOrOpenSettings(context, permission)
        assertEquals(1, prompts)
        val settings = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${context.packageName}", settings.dataString)
        assertTrue(userRepository.openedSystemSettings.value)
    }

    @Test
    fun batteryRequestAsksForTheExemptionUntilGranted() {
        val activity = activity()
        val requester = IgnoreBatteryOptimizationRequester()
        requester.request(activity)
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.intent.action)
        assertEquals(36864, prompt.requestCode)

        // once exempt nothing is asked
        shadowOf(context.getSystemService(android.os.PowerManager::class.java))
            .setIgnoringBatteryOptimizations(context.packageName, true)
        assertTrue(requester.isGranted(activity))
        requester.request(activity)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
