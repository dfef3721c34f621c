/*
 * Draws a material IconButton with an explicit composer. Bit 1 of default chooses the plain
 * Modifier, bit 2 makes the button enabled and bit 3 drops the interaction source. For example, a
 * default of 6 gives an enabled button with no interaction source and the given modifier.
 */
package app.rewarded

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material's IconButton(onClick, modifier, enabled, interactionSource, content) with an explicit
 * composer; bit i of [default] defaults parameter i.
 */
fun TopBarActions(
    onClick: () -> Any?,
    modifier: Modifier?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
) = runtime.composeIn(composer) {
    // A null modifier also falls back to Modifier, even when bit 1 is clear. Whatever onClick
    // returns is ignored. content is cast to a composable lambda without any check.
    IconButton(
        onClick = { onClick() },
        modifier = if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier,
        enabled = if (runtime.isDefault(default, 2)) true else enabled,
        interactionSource = if (runtime.isDefault(default, 3)) null else interactionSource,
        content = runtime.uncheckedCast<@Composable () -> Unit>(content),
    )
}
