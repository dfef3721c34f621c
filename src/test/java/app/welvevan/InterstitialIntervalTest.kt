package app.welvevan

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialIntervalTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv
    private lateinit var adManager: AdManager

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        userData = UserOperateDataKv(context)
        // the revenue callback hands the impression to Tenjin through Koin's AccountRepository
        startKoin { modules(module { single { AccountRepository(userData) } }) }
        adManager = AdManager(UserRepository(), DataRepository(), userData)
        adManager.createInterstitialAd(context)
        Analytics.loggedEvents.clear()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads a fresh ad, then asks for an interstitial on [page]; true when one was shown. */
    private fun askForAd(page: String): Boolean {
        adManager.tryLoadInterstitial()
        idleMain()
        var finished = false
        runBlocking { interShowFlow(adManager, page, onFinish = { finished = true }) }
        idleMain()
        val shown = Analytics.loggedEvents.any { it.name == "ad_${page}_inter_show" }
        // a refused ad hands control back at once
        if (!shown) assertTrue(finished)
        return shown
    }

    @Test
    fun organicUserGetsAnInterstitialOnlyAfter300Seconds() {
        assertTrue(askForAd("first"))
        val shownAt = adManager.durationFlow.value
        assertTrue(shownAt > 0)

        // right after (and while that one is up) the next is refused
        assertFalse(askForAd("second"))
        // 200 s later still refused for an organic user
        adManager.durationFlow.value = shownAt - 200_000
        assertFalse(askForAd("third"))
        // 301 s later it is shown
        adManager.durationFlow.value = shownAt - 301_000
        assertTrue(askForAd("fourth"))
        assertEquals(1, Analytics.loggedEvents.count { it.name == "ad_fourth_inter_show" })
    }

    @Test
    fun paidUserGetsAnInterstitialAfter150Seconds() {
        userData.saveTenjinAttribution(TenjinAttribution(adNetwork = "facebook"))
        assertTrue(askForAd("first"))
        val shownAt = adManager.durationFlow.value
        adManager.durationFlow.value = shownAt - 100_000
        assertFalse(askForAd("second"))
        adManager.durationFlow.value = shownAt - 151_000
        assertTrue(askForAd("third"))
    }
}
