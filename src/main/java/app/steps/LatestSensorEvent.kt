package app.steps

import android.hardware.SensorEvent

/** The last sensor event published by [StepSensorListener]; a counted step publishes one holding null. */
data class LatestSensorEvent(val event: SensorEvent?)
