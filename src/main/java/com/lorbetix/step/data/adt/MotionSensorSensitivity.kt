/*
 * Four sensitivity levels keyed by ids 0 to 3, with each sid equal to its level number.
 */
package com.lorbetix.step.data.adt

sealed class MotionSensorSensitivity(val sid: Int) {
    companion object {
        /**
         * Any id outside 0..3, such as 4 or -1, gives null, so callers must handle null.
         */
        fun valueOf(i: Int): MotionSensorSensitivity? = when (i) {
            Lv0.sid -> Lv0
            Lv1.sid -> Lv1
            Lv2.sid -> Lv2
            Lv3.sid -> Lv3

            else -> null
        }
    }

    data object Lv0 : MotionSensorSensitivity(sid = 0)

    data object Lv1 : MotionSensorSensitivity(sid = 1)

    data object Lv2 : MotionSensorSensitivity(sid = 2)

    data object Lv3 : MotionSensorSensitivity(sid = 3)
}
