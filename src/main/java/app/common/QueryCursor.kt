package app.common

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil.query without cancellation signal or cursor copy. */
fun queryCursor(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)
