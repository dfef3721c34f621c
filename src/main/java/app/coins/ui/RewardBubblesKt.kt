/*
 * Shows up to four reward bubbles over a screen area and reports which one was tapped.
 * RewardBubbles reads the show flags and places a BubbleButton at a fixed top-corner position for
 * each flag that is set. Each button runs its own endless float animation and forwards taps to the
 * shared callback with its own number. Nothing is drawn unless both state and bubbles are
 * non-null, and beyond that null check bubbles is not read here.
 */
package app.coins.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.RewardBubblesShowState
import com.lorbetix.step.data.pojo.remoteconfig.RewardedBubbles
import app.ui.widget.VerticalSpacer

/**
 * Overlay of up to four floating reward bubbles. A bubble is only shown when its flag in
 * [state] is set; tapping bubble N calls [onBubbleAdClick] with N.
 */
@Composable
fun RewardBubbles(
    state: RewardBubblesShowState?,
    bubbles: RewardedBubbles?,
    onBubbleAdClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // If either argument is null, the Box stays empty and no bubble or animation is created.
        if (state != null && bubbles != null) {
            // The four flags are checked independently, so any subset of bubbles can appear.
            // Bubbles 1 and 2 sit at the top-start corner, and 3 and 4 at the top-end corner.
            if (state.bubble1NeedShow) {
                // Keying remember on onBubbleAdClick keeps the same lambda across recompositions,
                // and builds a new one only when the callback changes.
                BubbleButton(
                    size = 42.dp,
                    durationMillis = 1900,
                    onBubbleClick = remember(onBubbleAdClick) { { onBubbleAdClick(1) } },
                    modifier = Modifier.align(Alignment.TopStart).padding(start = 48.dp, top = 166.dp),
                )
            }
            if (state.bubble2NeedShow) {
                BubbleButton(
                    size = 42.dp,
                    durationMillis = 1900,
                    onBubbleClick = remember(onBubbleAdClick) { { onBubbleAdClick(2) } },
                    modifier = Modifier.align(Alignment.TopStart).padding(start = 32.dp, top = 16.dp),
                )
            }
            if (state.bubble3NeedShow) {
                BubbleButton(
                    size = 42.dp,
                    durationMillis = 1900,
                    onBubbleClick = remember(onBubbleAdClick) { { onBubbleAdClick(3) } },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 20.dp, end = 20.dp),
                )
            }
            if (state.bubble4NeedShow) {
                BubbleButton(
                    size = 42.dp,
                    durationMillis = 1900,
                    onBubbleClick = remember(onBubbleAdClick) { { onBubbleAdClick(4) } },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 152.dp, end = 28.dp),
                )
            }
        }
    }
}

@Composable
fun BubbleButton(
    size: Dp,
    durationMillis: Int,
    onBubbleClick: () -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(id = R.drawable.img_floating_rewarded_bubble),
) {
    // The bubble floats up and down: the spacer above the image grows and shrinks endlessly.
    val offset by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = 0f,
        targetValue = 20f,
        animationSpec = infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse),
        label = "",
    )
    // The caller's modifier, with its alignment and padding, goes on the Column, so it anchors the
    // top of the column while the image moves below it.
    Column(modifier = modifier) {
        // offset runs from 0 to 20 and back, taking durationMillis each way. With 1900, the image
        // drops 20.dp in 1.9 s and rises again over the next 1.9 s.
        VerticalSpacer(offset.dp)
        // With contentDescription null, accessibility services get no label for the bubble.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(size).noRippleClickable(remember(onBubbleClick) { { onBubbleClick() } }),
        )
    }
}
