/*
 * Implements StepAppDB over one steps_track_record table keyed by year, month, day and hour.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, validates and opens that
 * schema at version 1, and stepDao hands out one lazily built StepTrackRecordDaoImpl bound to this
 * database. The table name recurs in createAllTables, dropAllTables, clearAllTables,
 * onValidateSchema and the invalidation tracker, so all of them must change together.
 */
package com.lorbetix.step.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet
import dao.StepDao

class StepAppDB_Impl : StepAppDB() {
  /**
   * Built on the first stepDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val _stepTrackRecordDao: Lazy<StepDao> = lazy {
    StepTrackRecordDaoImpl(this)
  }

  /**
   * No shadow tables or views are mapped, so only changes to steps_track_record notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mapOf(),
      mapOf(), "steps_track_record")

  public override fun clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `steps_track_record`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction ends before VACUUM because SQLite refuses VACUUM inside a transaction; the
      // inTransaction check skips it while an outer transaction is still open.
      super.endTransaction()
      // A full WAL checkpoint folds the deleted pages back into the main file so VACUUM can shrink
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The four time columns form a composite primary key, so each hour of each day holds one
        // stepCount row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steps_track_record` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `stepCount` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`, `hour`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below,
        // or opening the database fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c4eff1c4dca3d93012d1077ba93da7c')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `steps_track_record`")
        // Callbacks hear of the destructive migration only after the table is already dropped.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Records the open database first; foreign keys and the invalidation tracker are set up
        // before user callbacks see it.
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // Removes full-text-search sync triggers before migrations run; this schema declares no
        // FTS tables.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // true marks NOT NULL and the fourth argument is the primary-key position: 1 to 4 for year
        // through hour, 0 for stepCount, which is outside the key.
        val _columnsStepsTrackRecord: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsStepsTrackRecord.put("year", TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepsTrackRecord.put("month", TableInfo.Column("month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepsTrackRecord.put("day", TableInfo.Column("day", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepsTrackRecord.put("hour", TableInfo.Column("hour", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepsTrackRecord.put("stepCount", TableInfo.Column("stepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStepsTrackRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStepsTrackRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStepsTrackRecord: TableInfo = TableInfo("steps_track_record", _columnsStepsTrackRecord, _foreignKeysStepsTrackRecord, _indicesStepsTrackRecord)
        val _existingStepsTrackRecord: TableInfo = TableInfo.read(db, "steps_track_record")
        // Any difference in columns, types, nullability, key order, foreign keys or indices fails
        // validation, and the message carries both the expected and found layouts.
        if (!_infoStepsTrackRecord.equals(_existingStepsTrackRecord)) {
          return RoomOpenHelper.ValidationResult(false, """
              |steps_track_record(com.lorbetix.step.data.model.StepTrackRecordPO).
              | Expected:
              |""".trimMargin() + _infoStepsTrackRecord + """
              |
              | Found:
              |""".trimMargin() + _existingStepsTrackRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8c4eff1c4dca3d93012d1077ba93da7c", "75b1d0398748c7bf0ae20494398b3495")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No auto-migrations are declared, so both this list and the spec set below are empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _specsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _specsSet
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(StepDao::class.java, StepTrackRecordDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun stepDao(): StepDao = _stepTrackRecordDao.value
}
