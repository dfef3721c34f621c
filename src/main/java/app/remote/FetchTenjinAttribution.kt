/*
 * Turns the Tenjin SDK's callback-based attribution lookup into a suspend call: run suspends until
 * the TenjinAttributionCallback, given the app key, listener and continuation, resumes it.
 */
package app.remote

import com.tenjin.android.TenjinSDK
import com.lorbetix.step.androidplatform.biz.TenjinAttribution

import app.platform.PlatformUtils

import kotlinx.coroutines.suspendCancellableCoroutine

class FetchTenjinAttribution(
    private val tenjinSdk: TenjinSDK,
    private val appKey: String,
    private val listener: AccountRepository
) {


    suspend fun run(): TenjinAttribution {
        return suspendCancellableCoroutine { continuation ->
            try {
                tenjinSdk.getAttributionInfo(TenjinAttributionCallback(appKey, listener, continuation))
            } catch (ex: Throwable){
                // A throwable from starting the lookup is sent to the crash reporter and printed,
                // not rethrown.
                PlatformUtils.crashReporter().recordException(ex)
                ex.printStackTrace()
            }
        }
    }


}
