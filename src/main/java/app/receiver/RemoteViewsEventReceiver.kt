/*
 * Handles a broadcast carrying a parcelled remote views event and, for a CloseNotification,
 * cancels the notification with that event's id through a NotiManagerWrapper injected with Koin. A
 * different action, a missing or unreadable extra, or any other event type is ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import org.koin.core.component.KoinComponent as KoinAccess
import app.notification2.NotiManagerWrapper
import com.lorbetix.step.androidplatform.androidcomponent.receiver.HandleRemoteViewsEventReceiver

class RemoteViewsEventReceiver : BroadcastReceiver(), KoinAccess {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "HandleRemoteViewsEventReceiver_action_handle_remote_views_event") return
        // Unparcelling can throw on a malformed bundle; such failures become null, so the when
        // below falls through to doing nothing.
        val event = try {
            intent?.extras?.let {
                BundleCompat.getParcelable(
                    it,
                    "HandleRemoteViewsEventReceiver_extra_key_remote_views_event",
                    HandleRemoteViewsEventReceiver.RemoteViewsEvent::class.java
                )
            }
        } catch (_: Exception) {
            null
        }
        when (event) {
            is HandleRemoteViewsEventReceiver.CloseNotification ->
                notificationHolder.notificationManager?.cancel(event.notiId)
            else -> {}
        }
    }

    companion object {
        /**
         * Shared receiver instance that also serves as the Koin component for the lazy injection
         * below.
         */
        val instance = RemoteViewsEventReceiver()
        /**
         * Resolved on first use, and SYNCHRONIZED so concurrent broadcasts create it only once.
         */
        private val notificationHolder by instance.inject<NotiManagerWrapper>(
            LazyThreadSafetyMode.SYNCHRONIZED
        )
    }
}
