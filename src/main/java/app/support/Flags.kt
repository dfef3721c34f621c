package app.support

/** R8 static holder of a Compose runtime helper. */
object Flags {
    /** Compose's updateChangedFlags. */
    @JvmStatic
    fun updateChanged(flags: Int): Int = runtime.updateChangedFlags(flags)
}
