package app.steps

import android.hardware.SensorEvent

/**
 * The last sensor event published by [StepSensorListener]; a counted step publishes one holding null. Not a data
 * class: each step is a new value, so [StepStateHolder.state] emits it even when it holds null like the last.
 */
class LatestSensorEvent(val event: SensorEvent?)
