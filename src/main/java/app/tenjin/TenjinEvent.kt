/*
 * Builds analytics calls as deferred lambdas, so the caller decides when, and whether, each one
 * runs. Nothing is logged until a lambda is invoked.
 */
package app.tenjin

import android.os.Bundle
import app.analytics.Analytics
import com.lorbetix.step.androidplatform.biz.TenjinAttribution

/** The analytics records of the Tenjin attribution request (each kept once per install by UserOperateDataKv). */
object TenjinEvent {
    /** Logs that the attribution was requested. */
    val EVENT_RECORD: () -> Unit = { Analytics.logEvent("tenjin_request") }

    /** Logs the attribution the request answered. */
    fun requestResult(attribution: TenjinAttribution): () -> Unit = {
        Analytics.logEvent("tenjin_request_result", Bundle().apply {
            // The attribution's fields are read when the lambda runs, not when requestResult is
            // called.
            putString("attri_network", attribution.adNetwork)
            putString("attri_campain", attribution.campaignId)
            putString("attri_campaignname", attribution.campaignName)
        })
    }
}
