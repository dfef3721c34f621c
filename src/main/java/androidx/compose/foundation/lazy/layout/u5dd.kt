package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.ExperimentalFoundationApi

/** R8 holder of lazy-layout functions. */
@Suppress("FunctionName", "NonAsciiCharacters")
object u5dd {

    /** getDefaultLazyLayoutKey(index): the key of an item that was given none. */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    fun 㱫(index: Int): Any = getDefaultLazyLayoutKey(index)
}
