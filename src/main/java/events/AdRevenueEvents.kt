/*
 * Creates a new Bundle, lets the caller fill it through the receiver lambda, then logs it under
 * the given event name.
 */
package events

import android.os.Bundle
import app.analytics.Analytics

/** Logs the ad-revenue event [name] with the parameters [params] puts in its Bundle. */
fun logEventAdRevenueRecord(name: String, params: Bundle.() -> Unit) {
    Analytics.logEvent(name, Bundle().apply(params))
}
