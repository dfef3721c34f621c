/*
 * Holds startup back once, on an install's first launch, until Firebase Remote Config has fetched
 * and activated or the timeout passes.
 */
package app.dialogs

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import kotlin.coroutines.resume
import kotlin.time.Duration

object AppStartup {
    /**
     * On the first launch only (no first-launch instant stored yet), waits up to [timeout] for the remote config
     * fetch, so the first session runs on fetched values where the network allows.
     */
    suspend fun fetchAndMarkFirstLaunchOnce(timeout: Duration) {
        // Returns at once when Koin has not been started, leaving no store to ask.
        val userOperateDataKv = GlobalContext.getOrNull()?.get<UserOperateDataKv>() ?: return
        if (userOperateDataKv.getFirstTimeLaunchAppInstant() != null) return
        // On timeout the wait ends with null, while the fetch itself keeps running.
        withTimeoutOrNull(timeout) {
            // Resumes on completion whether the fetch succeeded or failed, so a network error only
            // ends the wait early.
            suspendCancellableCoroutine { continuation ->
                FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    .addOnCompleteListener { continuation.resume(Unit) }
            }
        }
    }
}
