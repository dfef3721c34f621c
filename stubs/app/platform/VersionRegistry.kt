// Stands in for firebase-common's library-version classes (LibraryVersion, GlobalLibraryVersionRegistry, DefaultUserAgentPublisher); firebase-common's FirebaseApp is a stand-in here.
package app.platform

/** One library's name and version. */
class VersionEntry(val name: String, val version: String)

/** The process-wide registry of library versions. */
class VersionRegistry(kind: Int) {
    val versions: MutableSet<VersionEntry> = LinkedHashSet()

    /**
     * instance starts null and nothing here fills it, whereas firebase-common's
     * GlobalLibraryVersionRegistry.getInstance() creates the registry on its first call.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: VersionRegistry? = null
    }
}

/** The user agent: every registered library as "name/version", space-separated. */
class VersionPublisher(private val entries: Set<VersionEntry>, private val registry: VersionRegistry) {
    fun userAgent(): String =
        (entries + synchronized(registry.versions) { registry.versions.toSet() }).joinToString(" ") { "${it.name}/${it.version}" }
}
