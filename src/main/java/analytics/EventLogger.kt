package analytics

/** The app's event log under another invented name. */
typealias EventLogger = Analytics
