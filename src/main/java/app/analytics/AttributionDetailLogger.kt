/*
 * Logs a named event through AnalyticsHolder. When a bundle is given, Tenjin attribution for the
 * current activity, fetched through AdRevenueTracker.tenjinHolder, is added to it first. Because
 * log is suspend, it must be called from a coroutine.
 */
package app.analytics

import android.os.Bundle
import lifecycle.ActivityTracker
import tracking.AnalyticsHolder

object AttributionDetailLogger {

    suspend fun log(params: Bundle?, eventName: String) {
        val firebaseAnalytics = AnalyticsHolder.getInstance()

        // A null bundle skips the attribution lookup, and the event name is passed with null
        // parameters.
        if (params == null) {
            firebaseAnalytics.㬌.zza(eventName, null)
        } else {
            val attribution = AdRevenueTracker.tenjinHolder.fetchAttribution(ActivityTracker.currentActivity)
            val tbAdNetwork = attribution.adNetwork
            val tbCampaignID = attribution.campaignId
            val tbCampaignName = attribution.campaignName
            // The three attri_ keys are written into the caller's own bundle, so the caller sees
            // them after the call.
            params.putString("attri_network", tbAdNetwork)
            params.putString("attri_campain", tbCampaignID)
            params.putString("attri_campaignname", tbCampaignName)
            firebaseAnalytics.㬌.zza(eventName, params)
        }
    }
}
