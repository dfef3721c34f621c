package rows

/** RowScopeInstance under an invented name. */
object RowScopeImpl {

    /** RowScopeInstance. */
    @JvmField
    val INSTANCE: runtime.RowScopes = runtime.RowScopes
}
