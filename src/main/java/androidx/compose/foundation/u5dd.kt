package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** R8 holder of a foundation modifier (BasicMarqueeKt). */
@Suppress("FunctionName", "NonAsciiCharacters")
object u5dd {

    /** Modifier.basicMarquee(): one-line text that doesn't fit scrolls sideways. */
    @JvmStatic
    fun 㬌(): Modifier = Modifier.basicMarquee()
}
