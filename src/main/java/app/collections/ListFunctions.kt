package app.collections

/** R8 holder of Kotlin collection functions. */
object ListFunctions {
    /** List.lastOrNull(). */
    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
