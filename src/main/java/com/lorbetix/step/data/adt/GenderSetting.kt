/*
 * Maps stored integer ids to gender settings through each object's sid.
 */
package com.lorbetix.step.data.adt

sealed class GenderSetting(val sid: Int) {
    data object Others : GenderSetting(0)

    data object Female : GenderSetting(1)

    data object Male : GenderSetting(2)

    companion object {
        /**
         * Returns null for any id other than 0, 1 or 2.
         */
        fun valueOf(i: Int): GenderSetting? = when (i) {
            Others.sid -> Others
            Female.sid -> Female
            Male.sid -> Male
            else -> null
        }
    }
}
