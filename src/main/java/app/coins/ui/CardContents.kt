package app.coins.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The padded card's composable singletons. */
object CardContents {
    /** The padded card's body; the first commit shows none, so it emits nothing. */
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(1934682466, false) { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
