/*
 * Starts the app at home and opens the permissions manager from the Profile tab. Notifications are
 * turned off through the notification manager shadow before launch, and each row's switch is
 * checked against the grants Robolectric reports. A tap on the notification row is then checked
 * two ways: the request counter in the requester's MMKV store goes up by one, and the activity
 * shadow records a POST_NOTIFICATIONS request. A second test writes two navigation nodes to a
 * Parcel and reads them back.
 */
package permissions

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startAtHome
import com.lorbetix.step.ui.screen.guidepermissions.GuideNotificationPermissionScreenNode
import com.lorbetix.step.ui.screen.permissionsmanager.PermissionsManagerNode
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

/** From the app's start: Profile tab, Manage permissions, the three rows with their grants, and a request. */
@RunWith(RobolectricTestRunner::class)
class PermissionsManagerStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun rowsShowTheirGrantsAndTheNotificationRowAsks() {
        // Set before launch, so the screen reads notifications as off from its first draw.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Profile tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Manage permissions").fetchSemanticsNodes().isNotEmpty() }
        // Scrolls first because the entry can lie below the visible part of the Profile list.
        compose.onNodeWithText("Manage permissions").performScrollTo().performClick()

        // Waits on one row label, since the three rows appear together.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Protected app").fetchSemanticsNodes().isNotEmpty() }
        // Nothing in the test grants the activity permission, so its row is off.
        compose.onNodeWithText("Physical activity").assertIsOff()
        compose.onNodeWithText("Protected app").assertIsOn()
        compose.onNodeWithText("Notification").assertIsOff()

        // a tap on a refused row asks through the notification requester: the system prompt, one more request counted
        val prefs = MMKV.mmkvWithID("NotificationPermissionRequester")
        // The count is read before the tap, so the check holds whatever earlier runs stored; it is
        // 0 when the key is missing.
        val before = prefs.decodeInt("requestTimes", 0)
        compose.onNodeWithText("Notification").performClick()
        compose.waitForIdle()
        assertEquals(before + 1, prefs.decodeInt("requestTimes", 0))
        // The activity shadow keeps the last permission request made through it, which shows the
        // system prompt was asked for.
        val asked = shadowOf(controller!!.get()).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun nodesComeBackFromAParcelThroughDialogNodeCreator() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(PermissionsManagerNode, 0)
        parcel.writeParcelable(GuideNotificationPermissionScreenNode(true), 0)
        // The read position is rewound to the start, and the nodes are read in the order they were
        // written.
        parcel.setDataPosition(0)
        // === checks that the object node comes back as the same instance, not as a copy.
        assertTrue(parcel.readParcelable<PermissionsManagerNode>(javaClass.classLoader) === PermissionsManagerNode)
        // The node with a flag is compared by equality, so its true value must survive the round
        // trip.
        assertEquals(GuideNotificationPermissionScreenNode(true), parcel.readParcelable<GuideNotificationPermissionScreenNode>(javaClass.classLoader))
        parcel.recycle()
    }
}
