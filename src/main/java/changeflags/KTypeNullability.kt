package changeflags

/** Static holder of Compose's updateChangedFlags. */
object KTypeNullability {

    /** Compose's updateChangedFlags(flags): the flags to pass when a composable is called again. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.updateChangedFlags(flags)
}
