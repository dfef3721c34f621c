package rows

/** Static holder of RowScopeInstance. */
object RowContentScope {

    /** RowScopeInstance. */
    @JvmField
    val instance: runtime.RowScopes = runtime.RowScopes
}
