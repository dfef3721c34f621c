/*
 * A WorkManager worker that runs one TickManager tick off the UI thread. It reports success even
 * when the tick throws.
 */
package com.lorbetix.step.androidplatform.androidcomponent.tikwok

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import di.KoinOwner
import tick.TickManager

class TickWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams), KoinOwner {

    private val tickManager = TickManager

    override fun doWork(): Result {
        // This locks only this worker instance, so it serializes overlapping doWork calls on the
        // same object.
        synchronized(this) {
            try {
                tickManager.tick(withUIThread = false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Success is returned even after an exception, so WorkManager never retries.
        return Result.success()
    }

}
