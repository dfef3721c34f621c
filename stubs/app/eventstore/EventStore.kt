// Stands in for Google's transport-runtime SQLiteEventStore helpers (not served): the called members only.
package app.eventstore

import android.database.Cursor

/** SQLiteEventStore.Function. */
fun interface StoreFunction {
    fun apply(obj: Any?): Any?
}

object EventStore {
    /** Applies [function] to [cursor] and closes the cursor. */
    @JvmStatic
    fun tryWithCursor(cursor: Cursor, function: StoreFunction): Any? = cursor.use { function.apply(it) }
}
