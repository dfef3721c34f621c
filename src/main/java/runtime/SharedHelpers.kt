package runtime

/** Static holder; here only Compose's updateChangedFlags. */
object SharedHelpers {

    /** Compose's updateChangedFlags(flags): the flags to pass when a composable is called again. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.updateChangedFlags(flags)
}
