/*
 * Converts the Tenjin SDK's attribution map into a TenjinAttribution and passes it to the
 * coroutine suspended in AccountRepository.getAttribution. Before building the result, it records
 * through the repository's UserOperateDataKv that the request is under way.
 */
package app.remote

import app.tenjin.TenjinEvent
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.tenjin.android.AttributionInfoCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TenjinAttributionCallback(
    prefix: String,
    private val manager: AccountRepository,
    private val continuation: CancellableContinuation<TenjinAttribution>
) : AttributionInfoCallback {

    /**
     * Each of ad_network, campaign_name and campaign_id is copied only when present and non-empty.
     * For example, {ad_network=x} gives an attribution with only adNetwork set, and a null map
     * gives an empty one.
     */
    override fun onSuccess(attributionInfo: MutableMap<String, String>?) {
        manager.userOperateDataKv.doingTenjinRequestForEventRecord(TenjinEvent.EVENT_RECORD)
        var attribution = TenjinAttribution()
        if (attributionInfo?.contains("ad_network") == true) {
            val adNetwork = attributionInfo!!.get("ad_network") as String?
            if (!adNetwork.isNullOrEmpty()) {
                attribution = attribution.copy(adNetwork = adNetwork)
            }
        }

        if (attributionInfo?.contains("campaign_name") == true) {
            val campaignName = attributionInfo!!.get("campaign_name") as String?
            if (!campaignName.isNullOrEmpty()) {
                attribution = attribution.copy(campaignName = campaignName)
            }
        }

        if (attributionInfo?.contains("campaign_id") == true) {
            val campaignId = attributionInfo!!.get("campaign_id") as String?
            if (!campaignId.isNullOrEmpty()) {
                attribution = attribution.copy(campaignId = campaignId)
            }
        }

        // Once the 10-second timeout has cancelled the continuation, isActive is false and the
        // late result is dropped.
        if (continuation.isActive) {
            continuation.resume(attribution)
        }
    }
}
