/*
 * Creates the step objects Koin keeps as singletons. These are one MMKV-backed store, a tracker
 * that writes to it and to the record repository, and two sensor wrappers that share that tracker.
 */
package app.steps

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import app.data.StepRecordRepository
import com.tencent.mmkv.MMKV

/** Builds the step-counting singletons of Koin's CORE_MODULE (app/di2/SdkModuleRegistrar), as app/di/AppModules.kt does. */
class StepsModule {
    fun provideStepTracker(store: StepStore, records: StepRecordRepository): StepTracker = StepTracker(store, records)

    /**
     * Every call opens MMKV under the same id, so any store built here reads and writes the same
     * keys.
     */
    fun provideStepStore(): StepStore = StepStore(MMKV.mmkvWithID("step_track_mmkv_store"))

    /**
     * Both sensor wrappers get a Handler on the main looper. A null SensorManager passes a null
     * sensor to the wrapper rather than failing here.
     */
    fun provideSensorRegistration(sensorManager: SensorManager?, tracker: StepTracker): SensorRegistration =
        SensorRegistration(sensorManager, sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), tracker, Handler(Looper.getMainLooper()))

    fun provideBalanceRepository(): BalanceRepository = BalanceRepository()

    fun provideStepSensorController(sensorManager: SensorManager?, tracker: StepTracker): StepSensorController =
        StepSensorController(sensorManager, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), tracker, Handler(Looper.getMainLooper()))
}
