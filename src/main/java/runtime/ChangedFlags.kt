package runtime

/** Static holder of Compose's updateChangedFlags. */
object ChangedFlags {

    /** Compose's updateChangedFlags(flags): the flags to pass when a composable is called again. */
    @JvmStatic
    fun update(flags: Int): Int = runtime.updateChangedFlags(flags)
}
