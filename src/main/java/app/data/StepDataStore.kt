/*
 * Pairs a Room database with a DAO that inserts step records and returns their new row ids as a
 * list.
 */
package app.data

import androidx.room.RoomDatabase
import app.model.StepRecord

/** The step-records database and its DAO, as StepDataCallable's Room calls use them. */
class StepDataStore(@JvmField val db: RoomDatabase, @JvmField val dao: Dao) {
    interface Dao {
        /** Inserts [records] and returns their new row ids. */
        fun insertAndReturnIdsList(records: List<StepRecord>): List<Long>
    }
}
