/*
 * Coroutine body that waits for a PendingRequest's result, marks the request's owner cancelled
 * when that result is true, logs completion and sets the request's status to finished.
 */
package com.lorbetix.step.androidplatform

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import step.ui.scratch.PendingRequest

class BackgroundTaskCoroutine(
    private val task: PendingRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Requires a result to be set; a null one throws.
        val result = task.result!!
        val isFeedbackRequired = result.await()

        if (isFeedbackRequired == true) {
            task.owner.let {
                if (!it.cancelled) {
                    it.cancelled = true
                }
            }
        }

        Log.d("CoroutinesAsyncTask", "${task.requestId} doInBackground finished")
        task.status = Deserializer.FINISHED
    }
}
