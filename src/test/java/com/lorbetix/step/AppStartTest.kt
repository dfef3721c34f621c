/*
 * Checks what the app's start-up sets up without any activity. The androidx.startup provider is
 * created by hand and the main looper drained, so work posted at start has run. Then the test
 * inspects Koin's modules, Firebase Remote Config defaults, receivers registered on the
 * Application, and the analytics events from the ad SDK and the FCM topic subscription.
 * Robolectric creates the Application itself before the test body runs.
 */
package com.lorbetix.step

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.report2.AdConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Application and AppInitializer (run by androidx.startup's provider from the manifest) set the app up. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startUpRunsKoinRemoteConfigReceiversAndTheAdSdk() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // the platform creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorbetix.step.androidx-startup")
        // idle() runs everything posted to the main looper so far. Start-up work posted there
        // would otherwise not have run before the checks begin.
        shadowOf(Looper.getMainLooper()).idle()

        // Koin runs with the app's modules
        val koin = GlobalContext.get()
        // A fresh UserSettingsDataKv from Koin reports a step goal of 6000.
        assertEquals(6000, koin.get<UserSettingsDataKv>().stepsGoal)
        assertNotNull(koin.get<AdConfigRepository>())
        // remote config defaults come from res/xml/remote_config_defaults.xml
        assertTrue(FirebaseRemoteConfig.getInstance().getValue("game1").asString().contains("award1_coins"))
        // the three receivers are registered
        val actions = shadowOf(app).registeredReceivers.flatMap { it.intentFilter.actionsIterator().asSequence().toList() }
        assertTrue(actions.containsAll(listOf(Intent.ACTION_TIME_TICK, Intent.ACTION_USER_PRESENT,
            "HandleRemoteViewsEventReceiver_action_handle_remote_views_event")))
        // the ad SDK started; the app's FCM topic is subscribed
        val events = Analytics.loggedEvents.map { it.name }
        assertTrue(events.containsAll(listOf("max_ad_init", "max_ad_init_success", "fcm_subscribe_topic_successful_true")))
    }
}
