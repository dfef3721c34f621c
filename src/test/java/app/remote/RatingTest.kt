/*
 * Checks the rating flow: who is asked, what each star answer opens, and how often the dialog
 * comes back. One test runs from the real app start. The others host a bare ComponentActivity with
 * a navigator wired to NavigationHost and run RatingDialogJob directly, with a SuspendAction built
 * over a recording Play review manager. userData is the single store shared by the job, Koin and
 * the assertions. Its open-times count shows whether anything was shown, and it reaches 3 once the
 * user has rated. Koin is started in setUp with only that store and stopped in tearDown.
 */
package app.remote

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dialogs.NavigationHost
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lorbetix.step.RateOnFeedbackDialogNode
import com.lorbetix.step.MainActivity
import com.lorbetix.step.ScreenDestinationNode
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.startMainActivity
import com.roudikk.guia.core.rememberNavigator
import com.tencent.mmkv.MMKV
import android.os.Looper
import android.os.PowerManager
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv

    @Parcelize
    object Base : ScreenDestinationNode() {
        @Composable
        override fun renderContent(navigator: Navigator) = Text("base screen")
    }

    /** The Play review test double, recording the flows asked for. */
    private class RecordingReviewManager(context: Context) : ReviewManager {
        /**
         * Delegates to FakeReviewManager, so the review tasks complete without the Play Store app.
         */
        private val fake = FakeReviewManager(context)
        /**
         * Every activity a review flow was launched over, in order. Empty means the in-app review
         * was never shown.
         */
        val launchedOver = mutableListOf<Activity>()
        override fun requestReviewFlow(): Task<ReviewInfo> = fake.requestReviewFlow()
        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
            launchedOver += activity
            return fake.launchReviewFlow(activity, reviewInfo)
        }
    }

    @Before
    fun setUp() {
        MMKV.initialize(context)
        userData = UserOperateDataKv(context)
        // Records the first launch that the day rules measure from; the three-and-seven-days test
        // later backdates it.
        userData.tryToConfigureFirstLaunch()
        // Koin serves this same instance, so the app's code and the test read and write one store.
        startKoin { modules(module { single { userData } }) }
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private lateinit var activity: ComponentActivity

    /** A navigator that carries out what NavigationHost is asked, as the home screen does. */
    private fun showNavigator(): Navigator {
        // Kept in a field for tests that need the host's application or compare it with the review
        // launch target.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navigator: Navigator
        activity.setContent {
            navigator = rememberNavigator(Base, routes.navigatorConfig)
            navigator.NavContainer()
            // Keyed on the navigator, this collects NavigationHost events for as long as the
            // content stays composed, so dialogs the job asks for land on this navigator.
            LaunchedEffect(navigator) { NavigationHost.collectEvents(navigator) }
        }
        return navigator
    }

    /** Runs the job on the main thread as the app does; the Play review's tasks complete there too. */
    private fun runJob(job: RatingDialogJob) {
        // MainScope dispatches on the main looper, so the launched job only advances while that
        // looper is idled.
        val run = MainScope().launch { job.run() }
        // Up to 50 rounds of 100 ms of looper time, 5 s in all, for the job and the review tasks
        // to finish.
        repeat(50) { if (!run.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Fails if the job is still running once that budget is spent.
        assertTrue(run.isCompleted)
    }

    /**
     * A non-organic attribution is what leads to the in-app star dialog rather than the Play
     * review.
     */
    private fun nonOrganic() = userData.saveTenjinAttribution(TenjinAttribution("facebook", "c", "1"))

    /**
     * Each call builds a new job; passing the same recorder to several calls keeps one launch
     * record.
     */
    private fun job(reviews: ReviewManager = RecordingReviewManager(context)) =
        RatingDialogJob(SuspendAction(context, userData, reviews))

    /** From the app's start: Home runs the rating job. */
    @Test
    fun aPaidUserIsAskedOnTheFirstDayAndRatesHighOnThePlayPage() {
        nonOrganic()
        // exempt from battery optimisation, so no resume prompt comes in between
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        controller = startMainActivity()
        // Advancing 4 s lets the start's timed steps run before the wait for the dialog.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Enjoying Step Rewards?").fetchSemanticsNodes().isNotEmpty() }
        // 1: this is the first showing.
        assertEquals(1, userData.getOpenRatingDialogTimes())

        compose.onNodeWithContentDescription("5 stars").performClick()
        // The Play page intent is read from the application's shadow, where this started activity
        // is recorded.
        val started = shadowOf(controller!!.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${context.packageName}", started.dataString)
        compose.onNodeWithText("Enjoying Step Rewards?").assertDoesNotExist()
        // Home is back in view once the dialog closes.
        compose.onNodeWithText("Exchange coins").assertExists()
        // rated: never asked again
        assertEquals(3, userData.getOpenRatingDialogTimes())
    }

    @Test
    fun lowRatingOpensTheFeedbackDialogThatComposesAnEmail() {
        nonOrganic()
        val navigator = showNavigator()
        runJob(job())
        compose.onNodeWithContentDescription("2 stars").performClick()
        compose.onNodeWithText("Thanks for your feedback").assertExists()
        compose.onNodeWithText("Enjoying Step Rewards?").assertDoesNotExist()
        // The low rating swaps the star dialog for the feedback dialog, with Base still under it.
        compose.runOnIdle { assertEquals(listOf(Base, RateOnFeedbackDialogNode), navigator.backstackKeys) }
        // 3 after any rating, low or high.
        assertEquals(3, userData.getOpenRatingDialogTimes())

        compose.onNodeWithText("Send feedback").performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:", started.dataString)
        assertTrue(started.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("feedback"))
        // Sending closes the feedback dialog.
        compose.onNodeWithText("Thanks for your feedback").assertDoesNotExist()
    }

    @Test
    fun organicUserGetsThePlayInAppReview() {
        val navigator = showNavigator()
        val reviews = RecordingReviewManager(context)
        runJob(job(reviews))
        // Exactly one review flow, launched over the test's activity.
        assertEquals(listOf<Activity>(activity), reviews.launchedOver)
        // The in-app review counts as a showing too, and no dialog was pushed onto the navigator.
        assertEquals(1, userData.getOpenRatingDialogTimes())
        compose.runOnIdle { assertEquals(listOf(Base), navigator.backstackKeys) }
    }

    @Test
    fun askedAgainOnlyAfterThreeAndSevenDays() {
        nonOrganic()
        val reviews = RecordingReviewManager(context)
        val navigator = showNavigator()
        // shown once already, on the first day: the second time waits for day 3
        userData.setOpenRatingDialogTimes(1)
        runJob(job(reviews))
        // Unchanged at 1: within the first days the job shows nothing.
        assertEquals(1, userData.getOpenRatingDialogTimes())
        compose.runOnIdle { assertEquals(listOf(Base), navigator.backstackKeys) }

        // Writes straight to the store's MMKV file: the first launch moves back 4 days (4 × 24 ×
        // 3,600,000 = 345,600,000 ms), past day 3 but before day 7.
        MMKV.mmkvWithID("UserOperateDataKv").encode(
            "key_first_time_launch_app_instant", System.currentTimeMillis() - 4 * 24 * 3600_000L,
        )
        runJob(job(reviews))
        assertEquals(2, userData.getOpenRatingDialogTimes())
        compose.onNodeWithText("Enjoying Step Rewards?").assertExists()
        // Closes the dialog by trimming the back stack to Base, so the next run starts from a
        // clear screen.
        compose.runOnIdle { navigator.setBackstack(navigator.backstack.take(1)) }

        // the third time waits for day 7
        runJob(job(reviews))
        // Day 4 is short of day 7, so the count stays at 2.
        assertEquals(2, userData.getOpenRatingDialogTimes())
        // None of these runs started the Play page or an email intent.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
