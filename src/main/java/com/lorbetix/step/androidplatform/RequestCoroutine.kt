/*
 * Runs PreExecuteCoroutine and then BackgroundTaskCoroutine, one after the other, both on
 * u10e8.u38ee_2.㬌.
 */
package com.lorbetix.step.androidplatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import u232.u3a7f

class RequestCoroutine(val caller: u72f.u392c_2, val call: u3a7f, val arguments: Array<Any?>) {
    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.async(u10e8.u38ee_2.㬌) {
            PreExecuteCoroutine(caller, call, arguments).run(this)
        }
        // The await makes the pre-execute step finish before the background task starts. If that
        // step fails, await rethrows the error and the background task never runs.
        deferred.await()
        withContext(u10e8.u38ee_2.㬌) {
            BackgroundTaskCoroutine(caller).run()
        }
    }

}
