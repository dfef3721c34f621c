/*
 * Tests the Steps tab's dialogs in two ways. The first two tests start the whole app and act on
 * Home: exchanging with no steps shows the not-enough-steps dialog, and a new user's focused
 * window opens the new-user reward by itself. The last two run the app's start once to set up
 * Koin, MMKV and remote config. They then host a bare Navigator on a ComponentActivity with the
 * plain Beneath screen and push a stage dialog through DialogNavigationLambda. OK plays the ad,
 * and the test waits until the backstack is back to Beneath alone, then checks the wallet grew by
 * the task's coins.
 */
package com.lorbetix.step

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialogs.DialogNavigationLambda
import app.remote.DataRepository
import com.lorbetix.step.data.kvstore.WalletBizKv
import android.os.Parcel
import androidx.compose.material.Text
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.Screen
import com.roudikk.guia.core.entry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.android.controller.ActivityController

/** The dialogs the Steps tab opens, as Home's openers push them. */
@RunWith(RobolectricTestRunner::class)
class StepsTabDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Declared as out ComponentActivity so it can hold either a MainActivity controller or a plain
     * ComponentActivity's, for tearDown.
     */
    private var controller: ActivityController<out ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun exchangingWithNoStepsShowsNotEnoughStepsUntilOk() {
        // a fresh install has walked no steps today
        controller = startMainActivity()
        // 4_000 ms runs past the splash's 3.3 s.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Exchange coins").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Not enough steps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Walk more steps to exchange them for coins.").assertExists()

        // OK closes the dialog. waitForIdle lets the removal recompose before the check that it is
        // gone.
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Not enough steps").assertDoesNotExist()
    }

    @Test
    fun aNewUsersStepsTabOpensTheNewUserRewardByItself() {
        controller = startMainActivity()
        // the system gives the window focus; the start-up check opens the dialog only when focused
        controller!!.windowFocusChanged(true)
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        // A separate wait, because the reward dialog opens after Home appears, once the start-up
        // check sees the window focused.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("New user reward").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Watch a short video to get your reward").assertExists()
    }

    @Test
    fun homesStageTwoOpenerShowsTheStageTwoRewardDialog() {
        // the dialog's view model comes from the app's Koin (app.reward.ProfileViewModel)
        startMainActivity().pause().stop().destroy()
        val wallet = WalletBizKv()
        // The balance before the reward, read from the same MMKV storage the reward credits.
        val before = wallet.coinBalance
        // dailyTask may be null. The amount is then 0, which the later coins > 0 assertion
        // rejects, so a missing task cannot let the test pass.
        val coins = org.koin.core.context.GlobalContext.get().get<DataRepository>().dailyTask?.s2_rewarded_coins ?: 0
        // The backstack starts with Beneath alone, and the dialog is pushed over it.
        val navigator = Navigator().apply { setBackstack(Beneath.entry()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = activity
        // NavContainer renders the navigator's backstack, so the pushed dialog shows in this
        // activity.
        activity.get().setContent { navigator.NavContainer() }

        // HomeNode's openStageTwoRewardedDialog
        compose.runOnUiThread { DialogNavigationLambda(navigator, 5)() }
        compose.waitForIdle()
        compose.onNodeWithText("Walk 5000 steps", substring = true).assertExists()
        compose.onNodeWithText("Reward!").assertExists()
        // backstackKeys lists keys from bottom to top.
        assertEquals(listOf(Beneath, StageTwoRewardedDialogNode), navigator.backstackKeys)

        // OK plays the exit ad; its end credits the stage-two coins and closes the dialog
        compose.onNodeWithText("OK").performClick()
        // Polls for up to 10 s of wall-clock time. Each pass runs 20 ms of main-looper time, where
        // the ad's result arrives, then sleeps 10 ms so background threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (navigator.backstackKeys != listOf(Beneath) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The loop ends silently on timeout, so this assertion is what fails if the dialog never
        // closed.
        assertEquals(listOf<Any>(Beneath), navigator.backstackKeys)
        assertTrue(coins > 0)
        // Exactly one stage-two amount is added: before + coins.
        assertEquals(before + coins, wallet.coinBalance)
    }

    @Test
    fun stageOneDialogsOkPlaysTheAdThenCreditsTheTaskCoinsAndCloses() {
        // the app's start (Koin, MMKV, remote config defaults); the dialog opens in an activity of its own
        startMainActivity().pause().stop().destroy()
        val wallet = WalletBizKv()
        val before = wallet.coinBalance
        // Uses the stage-one amount here, not the stage-two amount used above.
        val coins = org.koin.core.context.GlobalContext.get().get<DataRepository>().dailyTask?.s1_rewarded_coins ?: 0
        val navigator = Navigator().apply { setBackstack(Beneath.entry()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = activity
        activity.get().setContent { navigator.NavContainer() }

        // HomeNode's openStageOneRewardedDialog
        compose.runOnUiThread { DialogNavigationLambda(navigator, 4)() }
        compose.waitForIdle()
        compose.onNodeWithText("Walk 1000 steps", substring = true).assertExists()

        compose.onNodeWithText("OK").performClick()
        // the ad plays on background threads; its result comes back on the main looper
        val end = System.currentTimeMillis() + 10_000
        // Same loop as in the stage-two test: 20 ms of main-looper time per pass, up to 10 s in
        // all.
        while (navigator.backstackKeys != listOf(Beneath) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(listOf<Any>(Beneath), navigator.backstackKeys)
        assertTrue(coins > 0)
        assertEquals(before + coins, wallet.coinBalance)
    }

    /** A plain screen for the dialog to open over (Home's own needs the whole app). */
    private object Beneath : NavigationKey.WithNode<Screen> {
        /**
         * navigationNode gives a Screen showing one text, which stays in the backstack under the
         * dialog.
         */
        override fun navigationNode() = Screen { Text("Steps tab") }
        /**
         * The key carries no state, so describeContents returns 0 and writeToParcel writes
         * nothing.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }
}
