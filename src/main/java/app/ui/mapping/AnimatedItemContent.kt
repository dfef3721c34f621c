/*
 * Wraps each item in a box drawn at full opacity and size when its index matches
 * state.state.currentIndex; any other item gets 0.3 alpha, and its scale animates toward 0.8.
 */
package app.ui.mapping

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Item content that dims and shrinks every item except the selected one.
 */
val AnimatedItemContent: @Composable ItemScope.(Int) -> Unit = { index ->
    val isSelected = index == state.state.currentIndex.value
    val alpha = if (isSelected) 1f else 0.3f
    val scale by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0.8f
    )
    Box(modifier = Modifier.graphicsLayer { this.alpha = alpha; this.scaleX = scale; this.scaleY = scale }) {
        // The graphicsLayer fades and scales the item's content without changing the layout space
        // it takes.
        content(index)
    }
}
