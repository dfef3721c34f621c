package app.ads.max

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class MrecAdTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
        NativeAdRegistry.holders.clear()
    }

    @Test
    fun mrecLoadsAndRefreshesAfterItsInterval() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        startKoin { modules(module { single { AccountRepository(UserOperateDataKv(context)) } }) }
        Analytics.loggedEvents.clear()

        val holder = NativeAdRegistry.holder(context, AdPlacement.Dialog, UserRepository())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.adLoadedState.value)
        // loaded off screen: auto-refresh paused
        assertTrue(!holder.adView.isAutoRefreshing)

        // on screen, auto-refresh runs again
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(holder.adView)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.adView.isAutoRefreshing)

        // 31 s after the last impression (interval 30 s) the view loads a new ad, counted under its key
        holder.adKeyState.value = "dialog"
        holder.adInfoState.value = Clock.System.now() - 31.seconds
        runBlocking { AdRefreshTimerSuspend(AdPlacement.Dialog, DataRepository(), holder) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Analytics.loggedEvents.count { it.name == "ad_dialog_native_impress" })
        assertTrue(Clock.System.now() - holder.adInfoState.value!! < 5.seconds)
    }
}
