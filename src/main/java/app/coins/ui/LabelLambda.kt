/*
 * Composes label as a Text padded 16 dp across and 8 dp down. It is a plain two-argument function
 * of a Composer and the changed flags, so callers invoke it like a composable lambda.
 */
package app.coins.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/** The label of SectionCardLambda's clickable surface: [label] as a padded Text (the [kind] is the merged class's case). */
class LabelLambda(val label: String, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the flags mark no change and the composer permits skipping.
        if (((p2 as Number).toInt() and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runtime.composeIn(composer) { Text(label, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        }
        return Unit
    }
}
