/*
 * A JobService whose callbacks do no work.
 */
package com.lorbetix.step.androidplatform.androidcomponent.tikwok

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.TimeUnit

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressLint("SpecifyJobSchedulerIdRange")
class TikwokJobService : JobService() {

    companion object {
        private val jobServiceRetryDelayMs      = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Returning false tells JobScheduler the job is already finished and nothing continues in the
     * background.
     */
    override fun onStartJob(params: JobParameters) = false

    /**
     * Returning false asks the system not to reschedule the job after it is stopped.
     */
    override fun onStopJob(params: JobParameters) = false

}
