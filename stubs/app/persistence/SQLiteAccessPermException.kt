// Stands in for transport-runtime's SynchronizationException (not served).
package app.persistence

class SQLiteAccessPermException(message: String, cause: Throwable) : RuntimeException(message, cause)
