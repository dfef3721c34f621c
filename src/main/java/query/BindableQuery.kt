package query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A SupportSQLiteQuery whose arguments a cursor factory binds before the cursor is built. */
class BindableQuery(@JvmField val query: SupportSQLiteQuery) {
    /** SupportSQLiteQuery.bindTo(program). */
    fun bind(program: SupportSQLiteProgram) = query.bindTo(program)
}
