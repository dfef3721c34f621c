package widgets

/** R8 static holder of a Compose runtime helper. */
object Widgets {
    /** Compose's invalidApplier(): a node was emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Unit = runtime.invalidApplier()
}
