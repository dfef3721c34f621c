package app.codec

/** Crashlytics' ProcessDetails: a process's name, pid, importance and whether it is the default process. */
data class ProcessInfo(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)
