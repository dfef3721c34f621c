package app.sensor

import android.hardware.Sensor
import android.hardware.SensorManager

/** The system SensorManager, or null where the device has none. */
class SensorManagerWrapper(val manager: SensorManager?)

/** The device's step-detector sensor, or null. */
class StepDetectorSensor(val sensor: Sensor?)

/** The device's accelerometer, or null. */
class AccelerometerSensor(val sensor: Sensor?)
