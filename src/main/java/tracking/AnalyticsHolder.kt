/*
 * getInstance returns the object itself, and the nested sink forwards each event name and optional
 * Bundle to Analytics.logEvent. This lets instance-style callers reach the app's logger.
 */
package tracking

import android.os.Bundle
import app.analytics.Analytics

/** FirebaseAnalytics.getInstance(context): the app's event log. */
object AnalyticsHolder {
    /** FirebaseAnalytics.getInstance(context). */
    @JvmStatic
    fun getInstance(): AnalyticsHolder = this

    /** FirebaseAnalytics' internal event sink. */
    val 㬌: EventSink = EventSink

    object EventSink {
        /** FirebaseAnalytics.logEvent(name, params). */
        fun zza(name: String, params: Bundle?) = Analytics.logEvent(name, params)
    }
}
