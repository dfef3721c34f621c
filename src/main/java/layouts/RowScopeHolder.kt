package layouts

/** Static holder of RowScopeInstance. */
object RowScopeHolder {

    /** RowScopeInstance. */
    @JvmField
    val instance: runtime.RowScopes = runtime.RowScopes
}
