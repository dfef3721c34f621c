/*
 * Runs InitTenjinJob against a stubbed Tenjin attribution and counts the analytics events it logs.
 * This checks that the job starts Tenjin at most once per UTC day and stores the attribution it
 * receives. The job runs on a background dispatcher while the test thread keeps idling the
 * Robolectric main looper, since the job waits on a callback that only arrives there. The
 * Analytics event log is cleared before each test and the forced attribution is reset after it.
 * One UserOperateDataKv instance carries the stored attribution and the last init instant from one
 * run to the next.
 */
package app.remote

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.proxy.CoroutineHelper
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.tenjin.android.TenjinSDK
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitTenjinJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var kv: UserOperateDataKv
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        kv = UserOperateDataKv(context)
        // A bare Activity taken through setup() gives the job a resumed host to pass to Tenjin.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Analytics.loggedEvents.clear()
    }

    @After
    fun tearDown() = TenjinSDK.setAttributionInfoForTest(null)

    /** Runs the job off the main thread while the main looper delivers Tenjin's callback. */
    private fun runJob(repository: AccountRepository) {
        val job = GlobalScope.async(Dispatchers.Default) { InitTenjinJob(repository, activity).run() }
        // Busy-wait: each pass runs all due main-looper tasks, then sleeps 10 ms so the background
        // job can move on.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted rethrows any exception the job ended with, so a failure inside the job
        // fails the test here.
        job.getCompleted()
    }

    private fun tenjinInits() = Analytics.loggedEvents.count { it.name == "tenjin_init" }

    @Test
    fun tenjinStartsOncePerUtcDayAndTheAttributionIsStored() {
        TenjinSDK.setAttributionInfoForTest(mapOf("ad_network" to "facebook", "campaign_name" to "spring", "campaign_id" to "42"))
        val repository = AccountRepository(kv)

        runJob(repository)
        assertEquals(1, tenjinInits())
        assertEquals("facebook", kv.tenjinAttr.adNetwork)
        assertEquals("42", kv.tenjinAttr.campaignId)
        assertEquals(1, Analytics.loggedEvents.count { it.name == "tenjin_request_result" })

        // the same UTC day: no second init
        runJob(repository)
        assertEquals(1, tenjinInits())

        // a day later it starts again
        kv.storeTenjinInitSuccessInstant(Clock.System.now() - 1.days)
        // Backdating the stored success by a full 24 hours always puts it on an earlier UTC date,
        // so the third run starts Tenjin again.
        runJob(repository)
        assertEquals(2, tenjinInits())
        // the result event is recorded once per install
        assertEquals(1, Analytics.loggedEvents.count { it.name == "tenjin_request_result" })
    }
}
