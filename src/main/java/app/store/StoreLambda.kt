package app.store

internal class StoreLambda(
    private val store: StateStore,
    private val index: Int
) : () -> Any? {

    // Index 0 is the producer's close hook; any other index reads the current state.
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The handler is only touched, never called; this branch always returns Unit.
                store.settings.closeHandler.javaClass
                Unit
            }
            else -> store.state.value
        }
    }
}
