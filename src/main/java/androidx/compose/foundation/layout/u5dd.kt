package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * BoxScopeInstance under its R8 name: [㬌] is the instance and `㬌(modifier, alignment)` its
 * Modifier.align. Hands on to the library's BoxScopeInstance, which Kotlin code can't name.
 */
@Suppress("NonAsciiCharacters")
object u5dd : BoxScope by Class.forName("androidx.compose.foundation.layout.BoxScopeInstance")
    .getField("INSTANCE").get(null) as BoxScope {

    /** BoxScopeInstance. */
    @JvmField
    val 㬌: u5dd = this

    /** BoxScope's Modifier.align(alignment). */
    fun 㬌(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    /** BoxScope's Modifier.align(alignment), Java-style. */
    @JvmName("alignOf")
    fun align(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    /** BoxScope's Modifier.matchParentSize(), Java-style. */
    @JvmName("matchParentSizeOf")
    fun matchParentSize(modifier: Modifier): Modifier = modifier.matchParentSize()
}
