/*
 * Reads the hour in progress and its step count from two MMKV keys. The hourly record task writes
 * both keys while holding a lock on this object.
 */
package app.steps

import com.tencent.mmkv.MMKV

/** The steps counted in the clock hour that is still in progress, kept in MMKV until it is recorded. */
class StepStore(@JvmField val mmkv: MMKV) {
    /**
     * Epoch seconds, which startMillis multiplies by 1000; for example, 3600 becomes 3,600,000.
     */
    fun lastActiveHourEpochSeconds(): Long = mmkv.decodeLong(KEY_LAST_ACTIVE_HOUR)

    fun lastActiveHourSteps(): Int = mmkv.decodeInt(KEY_LAST_ACTIVE_HOUR_STEPS)

    /** The start of the hour in progress; its record in the database gets [offset] added on reading. */
    fun startMillis(): Long = lastActiveHourEpochSeconds() * 1000

    /**
     * The database row for the hour in progress does not yet hold these steps, so whatever reads
     * that row adds this count.
     */
    fun offset(): Int = lastActiveHourSteps()

    companion object {
        const val KEY_LAST_ACTIVE_HOUR = "step_track_mmkv_store_last_active_hour_instant_epoch_seconds"
        const val KEY_LAST_ACTIVE_HOUR_STEPS = "step_track_mmkv_store_last_active_hour_steps"
    }
}

typealias StepEstimator = StepStore

/** The step store under the name Koin's CORE_MODULE registers it by (app/di2/SdkModuleRegistrar, StepsModule kind 1). */
typealias StepRecorder = StepStore
