/*
 * Logs a named event in the same way as AttributionDetailLogger. It adds only the attributed
 * network and campaign name, under the tenjin_ keys, and leaves out the campaign ID.
 */
package app.analytics

import android.os.Bundle
import lifecycle.ActivityTracker
import tracking.AnalyticsHolder

object TenjinAttributionLogger {

    suspend fun log(params: Bundle?, eventName: String) {
        val firebaseAnalytics = AnalyticsHolder.getInstance()

        // With no bundle, no attribution fetch happens.
        if (params == null) {
            firebaseAnalytics.㬌.zza(eventName, null)
        } else {
            val attribution = AdRevenueTracker.tenjinHolder.fetchAttribution(ActivityTracker.currentActivity)
            val tbAdNetwork = attribution.adNetwork
            val tbCampaignName = attribution.campaignName
            params.putString("tenjin_network", tbAdNetwork)
            params.putString("tenjin_campaign", tbCampaignName)
            firebaseAnalytics.㬌.zza(eventName, params)
        }
    }
}
