/*
 * Drives check-in from the Steps tab of the launched app. The tab lists four task rows with Go
 * buttons, and the second one opens the check-in dialog, whose ad pays 3,000 coins. After that the
 * tab refreshes on its own to show the new balance and a done row. The first row then opens the
 * new-user bonus, which must add only its 1,000 coins and leave the sign-in count at 1. Balances
 * are compared against the one read after launch, so the test does not depend on a starting
 * balance.
 */
package prompts

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * From the app's start: the Steps tab's check-in row, the ad, the day's coins once; when the dialog closes the
 * tab resumes and shows the new balance and the row done (no second check-in that day); the new-user bonus after it
 * pays its own coins alone (each dialog's view model leaves with its dialog).
 */
@RunWith(RobolectricTestRunner::class)
class SignInStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Runs the main looper (the ad stand-in answers there) until [done] or 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The bound uses real time from System.currentTimeMillis, 10 s from now.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each turn runs 20 ms of main-looper time, then sleeps 10 ms of real time for work on
            // other threads. The loop ends quietly at the bound, and the asserts after it report
            // any failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun dialogShown() = compose.onAllNodesWithText("Check-in bonus").fetchSemanticsNodes().isNotEmpty()

    private fun newUserShown() = compose.onAllNodesWithText("New user reward").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun checkingInFromTheStepsTabPaysOncePerDay() {
        controller = startMainActivity()
        // Moves the Compose clock 4 s ahead, so delays and animations timed on that clock finish
        // before the home text is awaited.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        val wallet = WalletBizKv()
        // Read after launch, so any coins that start-up adds are already included.
        val before = wallet.getCoinBalance()

        // the task rows of a new user: new-user bonus, check in, 1,000 and 5,000 steps, each with its Go
        assertEquals(4, compose.onAllNodesWithText("Go").fetchSemanticsNodes().size)
        // Index 1 is the check-in row, following the row order listed above.
        compose.onAllNodesWithText("Go")[1].performScrollTo().performClick()
        compose.waitUntil(5_000) { dialogShown() }
        compose.onNodeWithText("+3000").assertExists()
        // the dialog's button is drawn over the tab's row of the same text
        compose.onAllNodesWithText("Check in").onLast().performClick()
        // Runs the looper until the dialog title is gone, which happens once the ad has rewarded.
        idleUntil { !dialogShown() }
        // 1000 coins x3 for watching the ad
        assertEquals(before + 3000, wallet.getCoinBalance())
        assertEquals(1, wallet.getSignInTimes())

        // with no activity resume, the tab's own resume under the closed dialog: the badge and a done row without Go
        idleUntil { compose.onAllNodesWithText("✓").fetchSemanticsNodes().isNotEmpty() }
        // The tab's balance must read exactly before + 3000.
        compose.onNodeWithText("${before + 3000}").assertExists()
        // The check-in row has lost its Go, so four buttons become three.
        assertEquals(3, compose.onAllNodesWithText("Go").fetchSemanticsNodes().size)

        // the new-user bonus row: its OK credits 1000 and plays the exit ad, which no closed check-in pays for
        compose.onAllNodesWithText("Go")[0].performScrollTo().performClick()
        compose.waitUntil(5_000) { newUserShown() }
        compose.onAllNodesWithText("OK").onLast().performClick()
        idleUntil { !newUserShown() }
        // This is 3,000 from the check-in plus the bonus's 1,000, with no further check-in pay.
        assertEquals(before + 4000, wallet.getCoinBalance())
        assertEquals(1, wallet.getSignInTimes())
    }
}
