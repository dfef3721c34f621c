package androidx.work

import runtime.ColumnScopes

/** R8 holder that ended up in this package: [Ꮀ] is foundation-layout's ColumnScopeInstance. */
@Suppress("NonAsciiCharacters")
object u375a {

    /** ColumnScopeInstance. */
    @JvmField
    val Ꮀ: ColumnScopes = ColumnScopes
}
