/*
 * The service hands itself to start on each start command. A single private flag, read and written
 * under the object's lock, splits the work into two kinds. The one-time steps are sensor
 * registration and launching stepStatsUpdate on the default dispatcher. The running flag and the
 * foreground notification are set on every call.
 */
package tracker

import android.app.Service
import android.hardware.SensorManager
import app.notification2.StepTrackNotificationHelper
import app.notification2.stepStatsUpdate
import app.steps.SensorRegistration
import app.steps.StepSensorController
import com.lorbetix.step.androidplatform.androidcomponent.service.ActiveStepTrackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import status.TrackServiceState

/**
 * The step tracking ActiveStepTrackService runs: the sensor listener that counts steps, the hourly refresh of
 * today's totals, and the ongoing notification that shows them.
 */
object StepTracker : KoinComponent {
    /**
     * Only this object can write the flag, and nothing shown resets it, so a service restarted in
     * the same process does not register again.
     */
    private var sensorsStarted = false

    /**
     * Called on every start command: the sensor listener and the hourly refresh start once, the foreground
     * notification is posted each time. A hardware step detector counts when the device has one, otherwise the
     * accelerometer step detector does.
     */
    @Synchronized
    fun start(service: Service) {
        TrackServiceState.isRunning = true
        if (!sensorsStarted) {
            val registration = get<SensorRegistration>()
            // SensorRegistration is used whenever its sensor is non-null. Otherwise the
            // controller's listener is registered at SENSOR_DELAY_GAME, a faster sampling rate
            // than the normal delay.
            if (registration.sensor != null) {
                // A null sensorManager skips registration without any error.
                registration.sensorManager?.registerListener(
                    registration.listener, registration.sensor, SensorManager.SENSOR_DELAY_NORMAL
                )
            } else {
                val controller = get<StepSensorController>()
                controller.sensorManager?.registerListener(
                    controller.listener, controller.sensor, SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
        // For any other Service, the safe cast passes null to the helper.
        StepTrackNotificationHelper.startForegroundNotification(service as? ActiveStepTrackService)
        if (!sensorsStarted) {
            // after the notification's first refresh, so today's count read from the records is not overwritten
            GlobalScope.launch(Dispatchers.Default) { stepStatsUpdate() }
            // The flag is set only after both one-time steps, so the next caller, waiting on the
            // lock, skips them.
            sensorsStarted = true
        }
    }
}
