package recompose

/** Static holder of Compose's updateChangedFlags. */
object KTypeNullability {

    /** updateChangedFlags(flags): the changed flags to pass on when a composable is called again. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.updateChangedFlags(flags)
}
