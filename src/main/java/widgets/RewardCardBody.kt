/*
 * Draws the reward card's body as a two-argument lambda that the composition calls with its
 * Composer and a change mask. invoke either skips the group when nothing changed, or lays out a
 * centred column of the subtitle, the optional bold count and the tappable action slot. The fields
 * are fixed at construction, so new values need a new instance.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * The reward card's body: [subtitle], the coin [count] when known, and the [action] content that
 * runs [onAction] when tapped; [highlighted] draws the count in the primary colour.
 */
class RewardCardBody(
    val action: (Composer, Int) -> Unit,
    val subtitle: String,
    val count: Int?,
    val onAction: () -> Unit,
    val highlighted: Boolean,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The mask 0xB keeps bits 0, 1 and 3, and only a result of exactly 2 with a skipping
        // composer reuses the last output. For example, p2 = 2 skips, while p2 = 3, or p2 = 10
        // (binary 1010, which stays 10 after masking), composes again.
        if (((p2 as Number).toInt() and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runtime.composeIn(composer) {
                Column(
                    Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(subtitle)
                    // A null count hides the line, but a count of 0 still shows as "+0".
                    if (count != null) {
                        Text(
                            "+$count",
                            fontWeight = FontWeight.Bold,
                            color = if (highlighted) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                        )
                    }
                    // The click sits on the Box around the slot, so any tap inside the action
                    // content calls onAction. The slot is composed with the current composer and a
                    // zero mask.
                    Box(Modifier.clickable { onAction() }) {
                        action(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
        return Unit
    }
}
