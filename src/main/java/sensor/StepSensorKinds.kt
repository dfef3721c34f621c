package sensor

import android.hardware.Sensor

/** The device's step counter sensor (counts need the activity-recognition permission). */
class CounterSensor(val sensor: Sensor)

/** The device's step detector sensor. */
class DetectorSensor(val sensor: Sensor)
