/*
 * Runs one back stack entry's content as a composable lambda that the container can call with a
 * composer.
 */
package navhost

import androidx.compose.runtime.Composer
import navigation.BackStackEntry

/**
 * The composable body a nav container gives one back stack entry: [content] run for [entry]
 * (kinds 1 and 2 differ only in where the container uses them).
 */
class EntryContent(
    val content: Function3<Any?, Any?, Any?, Any?>?,
    val entry: BackStackEntry?,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, the body is skipped
        // and the group's previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The content is called with the entry, the composer and 0 as its changed flags. A null
        // content throws NullPointerException.
        content!!.invoke(entry, composer, 0)
    }
}
