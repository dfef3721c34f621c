/*
 * Resolves the install's Tenjin attribution, preferring the copy saved in UserOperateDataKv and
 * asking the Tenjin SDK only when that copy is empty. pendingTimestamp keeps a new remote request
 * from starting within 30 seconds of the previous one; such calls get the stored, possibly still
 * empty, value back. TenjinAttributionCallback resumes the suspended request, and a non-empty
 * answer is recorded as an event and saved so later calls return it directly.
 */
package app.remote

import android.app.Activity
import app.analytics.Analytics
import app.tenjin.TenjinEvent
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class AccountRepository(
    val userOperateDataKv: UserOperateDataKv,
) {

    var tenjinSdk: TenjinSDK? = null
    /**
     * Epoch seconds at which the last remote request began; 0 means none yet, so the first request
     * goes ahead.
     */
    private val pendingTimestamp = MutableStateFlow(0L)

    suspend fun fetchAttribution(activity: Activity?): TenjinAttribution {
        // With no activity, no SDK call is made and only the stored value is returned.
        val attribution = if (activity == null) {
            userOperateDataKv.tenjinAttr
        } else {
            getAttribution(activity)
        }
        return attribution
    }


    private suspend fun getAttribution(activity: Activity) =
        userOperateDataKv.tenjinAttr.takeIf { it.isEmpty.not() } ?: run {
            val now = Analytics.clock().now().epochSeconds
            // A request started shortly before; reuse the stored attribution
            if (now - pendingTimestamp.first() < 30) {
                userOperateDataKv.tenjinAttr
            } else {
                var finished: Boolean
                do {
                    val current = pendingTimestamp.value
                    finished = pendingTimestamp.compareAndSet(current, now)
                } while (!finished)
                var remoteTenjinAttr: TenjinAttribution? = null;
                TenjinSDK.getInstance(activity.applicationContext, "YOUR_TENJIN_API_KEY")
                    ?.let { tenjinSdk ->
                        val localClassName = activity.localClassName
                        // Null if the callback has not resumed within 10 seconds; the result then
                        // falls back to an empty TenjinAttribution.
                        remoteTenjinAttr = withTimeoutOrNull(10.seconds){
                            suspendCancellableCoroutine { continuation ->
                                tenjinSdk.getAttributionInfo(
                                    TenjinAttributionCallback(localClassName,
                                        this@AccountRepository,
                                        continuation
                                    ))
                            }
                        }
                    }
                (remoteTenjinAttr ?: TenjinAttribution()).also { attribute ->
                    if (attribute.isEmpty.not()) {
                        // Only non-empty answers are recorded and saved, so after a timeout the
                        // next call may ask again once 30 seconds have passed.
                        userOperateDataKv.doneTenjinRequestResultForEventRecord(TenjinEvent.requestResult(attribute))
                        userOperateDataKv.saveTenjinAttribution(attribute)
                    }
                }
            }
        }
}
