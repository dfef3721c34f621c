/*
 * Launches MainActivity on a Robolectric device that has a step counter but no
 * activity-recognition grant, and follows the Physical activity dialog across three visits to the
 * Steps tab. The first Confirm is checked through the shadow activity's last permission request; a
 * visit within the interval must show nothing. Then the test rewinds the requester's last-shown
 * instant in its MMKV store and expects a second showing whose Confirm starts the app-details
 * settings screen. visitAgain makes each visit by switching to Profile and back, and the test
 * reads and writes the requester's MMKV keys by name, so renaming them breaks it.
 */
package steps

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor

/**
 * On the Steps tab: the physical-activity dialog keeps its interval between visits, and a later Confirm opens
 * the app's settings (its own class: the tab visits leave ad state that the other dialog tests would see).
 */
@RunWith(RobolectricTestRunner::class)
class StepsPermissionDialogTest {
    /**
     * An empty rule: startMainActivity launches the activity, and the rule gives the clock and the
     * node finders.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Kept for tearDown; the test also holds the same controller in a local.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun physicalActivityDialogWaitsItsIntervalAndALaterConfirmOpensTheAppSettings() {
        // a device with a step counter; the physical-activity permission is not granted
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val controller = startMainActivity().also { this.controller = it }
        // Here autoAdvance stays on, so waitUntil moves the Compose clock as it polls; the 4 s
        // jump comes first.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Physical activity").fetchSemanticsNodes().isNotEmpty() }
        // the first Confirm: the system's prompt
        compose.onNodeWithText("Confirm").performClick()
        // Lets the click's work finish before the shadow's record is read.
        compose.waitForIdle()
        // lastRequestedPermission holds the activity's most recent requestPermissions call;
        // contains lets that call ask for other permissions alongside.
        assertTrue(shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACTIVITY_RECOGNITION))

        // another visit within its 6 h: no dialog
        visitAgain()
        compose.mainClock.advanceTimeBy(1_000)
        // One second into the visit the dialog must not be found.
        compose.onNodeWithText("Physical activity").assertDoesNotExist()

        // 7 h after it showed: it shows again (the second time), and as it was asked once, Confirm opens the app's settings
        val store = MMKV.mmkvWithID("ActivityRecognitionPermissionRequester")
        // The instant is written in milliseconds: 7 × 3,600,000 = 25,200,000 ms back, one hour
        // past the 6 h interval of 21,600,000 ms.
        store.encode("_latestOpenInstantKey", System.currentTimeMillis() - 7 * 3600_000L)
        visitAgain()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Physical activity").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        // Two showings: the first visit's and this one; the visit within the interval added none,
        // and 0 is only the default for a missing key.
        assertEquals(2, store.decodeInt("ActivityRecognitionPermissionRequester_requestDialogDisplayCount", 0))
        // The intent the Confirm started, taken from the application's shadow.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data URI is package: followed by the app's own package name, the form the
        // app-details settings screen takes.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    /** Another visit to the Steps tab: to Profile and back. */
    private fun visitAgain() {
        // Each click waits for text only the target tab shows, Step goal on Profile and Exchange
        // coins on Steps, so the next check runs on a rendered tab.
        compose.onNodeWithContentDescription("Profile tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Step goal").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Steps tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
    }
}
