/*
 * Exercises two permission requesters: the notification flow driven from the real app start, and
 * IgnoreBatteryOptimizationRequester on a bare Activity. The notification test reads and rewrites
 * the requester's own MMKV values, "requestTimes" and "latestRequestSeconds", to step past its
 * 12-hour spacing without real waiting. comeBack triggers the resume on which the app asks. Koin
 * is stopped after each test so the global container that the final assertion reads from does not
 * outlive it.
 */
package app.remote

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionRequestRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /**
     * Used only by the battery test: it sets up CoroutineHelper and MMKV, then builds a bare
     * Activity taken through setup().
     */
    private fun activity(): Activity {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The user leaves and comes back, a frame apart as on a device. */
    private fun comeBack(controller: ActivityController<MainActivity>) {
        // waitForIdle between pause and resume lets pending Compose work settle, so the resume
        // comes after the paused state has been handled.
        controller.pause()
        compose.waitForIdle()
        controller.resume()
    }

    /** From the app's start: the Steps tab's resumes ask by the rules (focused, and out of battery optimisation already). */
    @Test
    fun notificationRequestTwoSystemPromptsTwelveHoursApartThenDialogOrSettings() {
        // Exempting the app first keeps the battery prompt out of the resume path, leaving the
        // notification request as the only one.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        val controller = startMainActivity().also { this.controller = it }
        // Gives the window focus, one of the conditions the resume rules check.
        controller.windowFocusChanged(true)
        // Moves the Compose clock 4 s on, so timed start-up work runs without real waiting.
        compose.mainClock.advanceTimeBy(4_000)
        // Opens the MMKV file the requester writes to, so the test can read its count and rewrite
        // its last-request time.
        val prefs = openMmkv("NotificationPermissionRequester")
        val shadow = shadowOf(controller.get())
        // the count alone does not run the main looper: each check lets the app's start go on first
        compose.waitUntil(5_000) { compose.waitForIdle(); prefs.readInt(0, "requestTimes") == 1 }
        // The first request goes to the system: the activity's last permission request includes
        // POST_NOTIFICATIONS.
        assertTrue(shadow.lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // the first visit's new-user reward opens by itself (the tab under it is paused); its OK plays the exit ad
        compose.waitUntil(5_000) { compose.onAllNodesWithText("New user reward").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        // Each check advances the main looper by 20 ms, so delayed work in the exit ad's flow runs
        // until the dialog is gone.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.onAllNodesWithText("New user reward").fetchSemanticsNodes().isEmpty()
        }

        // within 12 h of the last prompt a resume asks nothing
        comeBack(controller)
        compose.mainClock.advanceTimeBy(1_000)
        // Still 1, because the last request was moments ago, inside the 12-hour gap.
        assertEquals(1, prefs.readInt(0, "requestTimes"))

        // 13 h later: the second (and last) system prompt
        val thirteenHoursAgo = Clock.System.now().epochSeconds - 13 * 3600
        // Thirteen hours is 46,800 s, so the stored time becomes now − 46,800, past the 12-hour
        // gap.
        prefs.writeLong(thirteenHoursAgo, "latestRequestSeconds")
        comeBack(controller)
        // The count reaching 2 marks the second system prompt.
        compose.waitUntil(5_000) { compose.waitForIdle(); prefs.readInt(0, "requestTimes") == 2 }

        // from then on: the in-app dialog, after the gap again; its Confirm counts and opens the app's notification settings
        prefs.writeLong(thirteenHoursAgo, "latestRequestSeconds")
        // After two system prompts, the next resume past the gap shows the in-app dialog instead.
        comeBack(controller)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Notify when your coin amount changes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        // Confirming the in-app dialog counts as the third request.
        assertEquals(3, prefs.readInt(0, "requestTimes"))
        // nextStartedActivity takes the next intent started from the activity, here the
        // notification settings screen.
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertTrue(GlobalContext.get().get<UserRepository>().openedSystemSettings.value)
    }

    @Test
    fun batteryRequestAsksForTheExemptionUntilGranted() {
        val activity = activity()
        val requester = IgnoreBatteryOptimizationRequester()
        requester.request(activity)
        // Takes the intent the requester started for a result.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.intent.action)
        assertEquals(36864, prompt.requestCode)

        // once exempt nothing is asked
        shadowOf(context.getSystemService(android.os.PowerManager::class.java))
            .setIgnoringBatteryOptimizations(context.packageName, true)
        assertTrue(requester.isGranted(activity))
        requester.request(activity)
        // Null means the second request started nothing, now that the exemption is in place.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
