/*
 * Drives the whole app under Robolectric from its start to check the profile settings dialogs end
 * to end. Each step clicks Compose semantics nodes, then polls with waitUntil, because saves and
 * dialog closes land asynchronously. The stored values are read back at the end through a newly
 * built UserSettingsDataKv. The activity controller from the start is kept in a field so tearDown
 * can pause, stop and destroy it even when an assertion fails midway. The test relies on a first
 * start's stored defaults, a goal of 6000 and a weight of 143 lb, being on screen before anything
 * changes.
 */
package app.profile

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.startAtHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * From the app's start: Profile tab, Step goal row, a refused 0, then a new goal stored and shown;
 * ten weight saves in a row, each closing its dialog (the save's interstitial flow closes it from another thread).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Nullable so tearDown still works if the start throws before assigning it; the safe-call
     * chain then does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun stepGoalDialogRefusesZeroThenStoresTheGoal() {
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Profile tab").performClick()
        // a first start stores the default goal
        compose.waitUntil(5_000) { compose.onAllNodesWithText("6000").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Step goal").performScrollTo().performClick()
        // a goal of 0 is refused: nothing is stored and the dialog stays open
        compose.onNodeWithTag("step_goal_input").performTextReplacement("0")
        compose.onNodeWithText("Confirm").performClick()
        // Confirm still being present proves the dialog did not close on the refused value.
        compose.onNodeWithText("Confirm").assertExists()
        compose.onNodeWithTag("step_goal_input").performTextReplacement("8000")
        compose.onNodeWithText("Confirm").performClick()
        // Waiting for the dialog to vanish first means the 8000 found next is on the profile row,
        // not the dialog's own input field.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("8000").fetchSemanticsNodes().isNotEmpty() }
        // Read through a newly built store, so the check is against what the store holds rather
        // than what the screen shows.
        assertEquals(8000, UserSettingsDataKv().stepsGoal)

        // a first start stores 143 lb
        for (lb in 144..153) {
            // Each pass adds one pound with the plus button. Starting from 143, the pass for lb
            // expects the row to read "lb.0 lbs": the first pass 144.0 lbs, the tenth 153.0 lbs.
            compose.onNodeWithText("Weight").performScrollTo().performClick()
            compose.onNodeWithContentDescription("lb plus").performClick()
            compose.onNodeWithText("Confirm").performClick()
            // The next pass must not open Weight until this dialog has closed, and that close
            // happens off the test thread.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText("$lb.0 lbs").fetchSemanticsNodes().isNotEmpty() }
        }
        // Ten increments from 143 give 153. The stored weight is a Float, hence 153f.
        assertEquals(153f, UserSettingsDataKv().bodyWeightLb)
    }
}
