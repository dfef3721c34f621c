/*
 * Renders one of two layouts chosen by kind, reading its six untyped constructor values with
 * different meanings in each branch and casting them when invoke runs. In kind 0 the values become
 * a content lambda, two click callbacks and two button captions, with the captions drawn by
 * LabelText styles 0 and 1. In any other kind, slot is a frame composable that wraps a SlotBody
 * built from the same values, while body and action also feed a PlacementCallback on the
 * surrounding Box. Each value must have the type its branch casts it to.
 */
package app.coins.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.ui.widget.HorizontalSpacer
import app.ui.widget.VerticalSpacer
import app.ui.placement.PlacementCallback
import app.ui.slots.SlotBody

/**
 * Composable content with two layouts:
 * kind 0 is a column with a content slot and two labelled buttons,
 * any other kind is a box that passes a nested body to a frame slot.
 */
class ContentSlot(
    private val body: Any,
    private val action: Any,
    private val slot: Function<*>,
    private val label: Any,
    private val trailing: Any,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // kind is a val fixed at construction, so one instance keeps the same branch across
        // recompositions.
        when (kind) {
            0 -> {
                val content = body as @Composable () -> Unit
                val onFirst = action as () -> Unit
                // In this branch slot is a plain click callback, unlike the else branch where it
                // is a frame composable.
                val onSecond = slot as () -> Unit
                val firstText = label as String
                val secondText = trailing as String
                Column(Modifier.fillMaxWidth()) {
                    // Together with the spacer after the row, this gives equal 24 dp margins above
                    // the content and below the buttons.
                    VerticalSpacer(24.dp)
                    content()
                    Row(Modifier.fillMaxWidth()) {
                        // Both buttons are fixed at 104 by 36 dp with a circle shape, so the
                        // full-size caption box from LabelText fills exactly that pill.
                        Surface(
                            onClick = onFirst,
                            modifier = Modifier.size(104.dp, 36.dp),
                            shape = CircleShape,
                            elevation = 0.dp,
                            content = LabelText(firstText, 0),
                        )
                        HorizontalSpacer(36.dp)
                        Surface(
                            onClick = onSecond,
                            modifier = Modifier.size(104.dp, 36.dp),
                            shape = CircleShape,
                            elevation = 0.dp,
                            content = LabelText(secondText, 1),
                        )
                    }
                    VerticalSpacer(24.dp)
                }
            }
            else -> {
                // Here slot takes the inner content as its argument and decides where to place it.
                val frame = slot as @Composable (@Composable () -> Unit) -> Unit
                // The callback gets 16, body and action, and runs whenever the Box's layout
                // coordinates change.
                Box(Modifier.onGloballyPositioned(PlacementCallback(16, body, action))) {
                    // SlotBody receives action, body, label and trailing in that order, plus kind
                    // 2.
                    frame(SlotBody(action, body, label, trailing, 2))
                }
            }
        }
    }
}
