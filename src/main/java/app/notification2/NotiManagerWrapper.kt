/*
 * Wraps a possibly null NotificationManager so it can be injected as one object; equality and hash
 * delegate to the wrapped manager.
 */
package app.notification2

import android.app.NotificationManager

class NotiManagerWrapper(val notificationManager: NotificationManager?) {
    override fun equals(other: Any?): Boolean {
        return other is NotiManagerWrapper && notificationManager == other.notificationManager
    }

    override fun hashCode(): Int {
        // A null manager hashes to 0.
        return notificationManager.hashCode()
    }

    override fun toString(): String {
        return "NotiManagerWrapper(notificationManager=$notificationManager)"
    }
}
