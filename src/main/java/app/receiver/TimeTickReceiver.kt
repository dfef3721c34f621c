/*
 * On each system time tick it has the injected DataRepository fetch and activate remote config
 * when at least an hour has passed since the stored last update, then shows the next polling
 * message for the same instant. refreshRemoteConfig is static, so it can also run outside a
 * broadcast.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import org.koin.core.component.KoinComponent as KoinAccess
import app.notification2.PollingMessageProvider
import app.notification2.PollingNotifier
import app.remote.DataRepository

class TimeTickReceiver : BroadcastReceiver(), KoinAccess {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_TIME_TICK) return

        refreshRemoteConfig()
    }

    companion object {
        val instance = TimeTickReceiver()
        private val remoteConfigHelper by instance.inject<DataRepository>(
            LazyThreadSafetyMode.SYNCHRONIZED
        )

        @JvmStatic
        fun refreshRemoteConfig() {
            val nowInstant = Analytics.now()
            with(remoteConfigHelper) {
                val remoteConfigLastUpdateTime =
                    preferenceStore.getLong("FirebaseRemoteConfigHelper_lastResetInstantSecondsKey")
                // Fetch remote config after at least 1 hour
                val shouldFetchRemoteConfig = nowInstant.epochSecond() -
                        remoteConfigLastUpdateTime >= 60 * 60

                if (shouldFetchRemoteConfig) {
                    // Save the last reset time once the fetch has completed
                    remoteConfig.fetchAndActivate().addOnCompleteListener {
                        // The listener runs on failure as well as success, and it stores
                        // nowInstant from before the fetch, so a failed fetch also waits another
                        // hour.
                        saveLastUpdateUTCTime(nowInstant)
                    }
                }
            }

            // Runs on every tick without waiting for the fetch, which is asynchronous and may
            // still be pending.
            PollingNotifier.showNextMessage(PollingMessageProvider, nowInstant)
        }
    }
}
