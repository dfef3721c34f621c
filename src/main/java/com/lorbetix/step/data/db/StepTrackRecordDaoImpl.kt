/*
 * Stores and reads hourly step rows in steps_track_record through Room's low-level API. Two
 * insertion adapters share one SQL builder and binder and differ only in their conflict verb. Both
 * writes go through insert, which wraps the single statement in a transaction. getRecords filters
 * on a packed hour key, so a time range becomes one BETWEEN.
 */
package com.lorbetix.step.data.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.lorbetix.step.data.model.StepTrackRecordPO
import dao.StepDao

/** The step DAO over steps_track_record, written as Room would generate it. */
class StepTrackRecordDaoImpl(private val __db: RoomDatabase) : StepDao {
  /**
   * INSERT OR IGNORE: on a constraint clash the stored row stays and the new count is dropped.
   */
  private val __insertionAdapterOfStepTrackRecordPO = insertionAdapter("INSERT OR IGNORE")

  /**
   * INSERT OR REPLACE: on a clash the old row is replaced, so an hour's count is overwritten, not
   * added to.
   */
  private val __upsertionAdapterOfStepTrackRecordPO = insertionAdapter("INSERT OR REPLACE")

  private fun insertionAdapter(verb: String) = object : EntityInsertionAdapter<StepTrackRecordPO>(__db) {
    override fun createQuery(): String =
        "$verb INTO `steps_track_record` (`year`,`month`,`day`,`hour`,`stepCount`) VALUES (?,?,?,?,?)"

    // The binding order must match the column list in createQuery: indexes 1..5 are year, month,
    // day, hour and stepCount.
    override fun bind(statement: SupportSQLiteStatement, entity: StepTrackRecordPO) {
      statement.bindLong(1, entity.year.toLong())
      statement.bindLong(2, entity.month.toLong())
      statement.bindLong(3, entity.day.toLong())
      statement.bindLong(4, entity.hour.toLong())
      statement.bindLong(5, entity.stepCount.toLong())
    }
  }

  override fun insertOrIgnore(record: StepTrackRecordPO) = insert(__insertionAdapterOfStepTrackRecordPO, record)

  override fun upsert(record: StepTrackRecordPO) = insert(__upsertionAdapterOfStepTrackRecordPO, record)

  private fun insert(adapter: EntityInsertionAdapter<StepTrackRecordPO>, record: StepTrackRecordPO) {
    // This is a blocking write; Room's check throws if it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      adapter.insert(record)
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally. If insert threw before setTransactionSuccessful, the write
      // is rolled back.
      __db.endTransaction()
    }
  }

  override fun getRecords(fromHourKey: Long, toHourKey: Long): List<StepTrackRecordPO> {
    // The packed key is year*1000000 + month*10000 + day*100 + hour; for example, month 3, day 5,
    // hour 7 adds 30507 to year*1000000. Both bounds are inclusive and must be packed the same
    // way. Rows come back in time order.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `steps_track_record` WHERE (`year` * 1000000 + `month` * 10000 + `day` * 100 + `hour`) BETWEEN ? AND ? ORDER BY `year`, `month`, `day`, `hour`", 2)
    _statement.bindLong(1, fromHourKey)
    _statement.bindLong(2, toHourKey)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // The list is presized to the row count; an empty range returns an empty list, never null.
      val _result = ArrayList<StepTrackRecordPO>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(StepTrackRecordPO(
            _cursor.getInt(_cursor.getColumnIndexOrThrow("year")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("month")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("day")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("hour")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("stepCount"))))
      }
      return _result
    } finally {
      // The cursor is closed and the query released back to Room even if reading a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * No type converters are needed, since all five columns are plain integers.
     */
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
