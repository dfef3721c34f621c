/*
 * Maps stored integer ids 1 and 2 to measurement units; valueOf returns null for anything else,
 * including 0.
 */
package com.lorbetix.step.data.adt

sealed class MeasurementUnit(val sid: Int) {
    companion object {
        fun valueOf(i: Int): MeasurementUnit? =
            when (i) {
                Metric.sid -> Metric
                Imperial.sid -> Imperial
                else -> null
            }
    }

    data object Metric: MeasurementUnit(sid = 1)

    data object Imperial: MeasurementUnit(sid = 2)
}
