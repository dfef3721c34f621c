/*
 * When the user unlocks the device (ACTION_USER_PRESENT), shows the next polling message for the
 * current instant; it is the same call TimeTickReceiver makes each minute, but without a config
 * refresh.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import org.koin.core.component.KoinComponent as KoinAccess
import app.notification2.PollingMessageProvider
import app.notification2.PollingNotifier

class UserPresentReceiver : BroadcastReceiver(), KoinAccess {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_USER_PRESENT) {
            val nowInstant = Analytics.now()
            PollingNotifier.showNextMessage(PollingMessageProvider, nowInstant)
        }
    }

    companion object {
        /**
         * Shared instance that also serves as the Koin component for the lazy injection below.
         */
        val instance = UserPresentReceiver()
        private val pollingNotifier by instance.inject<PollingNotifier>(
            LazyThreadSafetyMode.SYNCHRONIZED
        )
    }
}
