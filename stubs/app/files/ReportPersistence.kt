// Stands in for Firebase Crashlytics' report persistence and its file helpers (closed SDK internals).
package app.files

import java.io.File

class ReportPersistence(@JvmField val dirs: Dirs) {
    /** The open, pending and closed report directories. */
    class Dirs(@JvmField val open: File, @JvmField val pending: File, @JvmField val closed: File)

    companion object {
        /** Deletes every file of [files]. */
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            files.forEach { it.delete() }
        }
    }
}

object ReportDirectories {
    /** A listing as a list (an unreadable directory lists nothing). */
    @JvmStatic
    fun listFiles(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
}
