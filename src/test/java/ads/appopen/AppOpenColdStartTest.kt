package ads.appopen

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.UserRepository
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class AppOpenColdStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    private fun coldStart(window: kotlin.time.Duration, serveAds: Boolean): Pair<Boolean, UserRepository> {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        startKoin { modules(module { single { AccountRepository(UserOperateDataKv(context)) } }) }
        Analytics.loggedEvents.clear()
        val userRepository = UserRepository()
        val appOpen = AdShowState(context, userRepository)
        val shown = GlobalScope.async(Dispatchers.Default) { appOpen.showOnColdStart(window) }
        // the ad network answers on the main thread
        while (!shown.isCompleted) {
            if (serveAds) shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { shown.await() } to userRepository
    }

    @Test
    fun appOpenAdShownWhenItLoadsWithinTheWindow() {
        val (shown, userRepository) = coldStart(2000.milliseconds, serveAds = true)
        assertTrue(shown)
        assertTrue(userRepository.shown.value)
        assertTrue(Analytics.loggedEvents.any { it.name == "ad_app_open_impress" })
    }

    @Test
    fun noAppOpenAdPastTheWindow() {
        val (shown, userRepository) = coldStart(300.milliseconds, serveAds = false)
        assertFalse(shown)
        assertFalse(userRepository.shown.value)
    }
}
