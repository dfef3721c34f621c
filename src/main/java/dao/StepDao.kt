/*
 * Data access for hourly step rows, with at most one row per hour. The keys are yyyyMMddHH
 * numbers, so numeric order is also time order.
 */
package dao

import com.lorbetix.step.data.model.StepTrackRecordPO

interface StepDao {
    /** Adds the row unless its hour already has one. */
    fun insertOrIgnore(record: StepTrackRecordPO)

    /** Adds the row or replaces the one of its hour. */
    fun upsert(record: StepTrackRecordPO)

    /** Rows whose hour key (yyyyMMddHH as a number) lies between the two keys, both included, in time order. */
    fun getRecords(fromHourKey: Long, toHourKey: Long): List<StepTrackRecordPO>
}
