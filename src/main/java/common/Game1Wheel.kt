/*
 * Draws a rotating prize wheel with a spin button in its centre and a remaining-count line under
 * it. The wheel's angle lives in one remembered Animatable. A LaunchedEffect keyed on enable.value
 * animates it when the flag turns on and, once the animation ends, clears the flag and reports the
 * index. The button stays disabled while the flag is on, so a spin cannot restart mid-turn.
 * ScreenEffect forwards lifecycle events from the current owner to a callback.
 */
package common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.luckywheel.LuckyWheelData
import com.lorbetix.step.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * The lucky wheel: [selection] around a circle, resting with [selectedIndex] on top. While
 * [enable] is set it spins to [rotateToIndex], then clears [enable] and calls [stopWheel] with
 * that index. The centre button calls [spinClick] when [enabled].
 */
@Composable
fun Game1Wheel(
    selection: List<LuckyWheelData>,
    remain: Int,
    selectedIndex: Int,
    rotateToIndex: Int,
    spinClick: () -> Unit,
    stopWheel: (Int) -> Unit,
    enable: MutableState<Boolean>,
    enabled: Boolean,
) {
    // An empty list gets a full-circle slice instead of dividing by zero; e.g. 8 prizes give 45
    // degrees each.
    val slice = if (selection.isEmpty()) 360f else 360f / selection.size
    // Remembered without keys, so selectedIndex sets the starting angle only on first composition.
    val rotation = remember { Animatable(-selectedIndex * slice) }
    LaunchedEffect(enable.value) {
        if (enable.value) {
            // Three full turns, then the target slice on top.
            val target = rotation.value - rotation.value.mod(360f) - 3 * 360f - rotateToIndex * slice
            rotation.animateTo(target, tween(3000, easing = FastOutSlowInEasing))
            // Clearing the flag restarts this effect, which then does nothing. Leaving composition
            // mid-spin cancels the animation, and stopWheel is then not called.
            enable.value = false
            stopWheel(rotateToIndex)
        }
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(300.dp), contentAlignment = Alignment.Center) {
            Box(Modifier.size(300.dp).rotate(rotation.value), contentAlignment = Alignment.Center) {
                selection.forEachIndexed { i, item ->
                    val angle = Math.toRadians((i * slice - 90f).toDouble())
                    Image(
                        painter = painterResource(item.coinsResId),
                        contentDescription = item.coins.toString(),
                        modifier = Modifier
                            .offset((105 * cos(angle)).dp, (105 * sin(angle)).dp)
                            .rotate(i * slice)
                            .size(56.dp),
                    )
                }
            }
            Box(
                Modifier.size(84.dp).clip(CircleShape)
                    .clickable(enabled = enabled && !enable.value, onClick = spinClick),
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(R.drawable.img_sm_play_button_bg), contentDescription = null)
            }
        }
        Text(stringResource(R.string.title_today_remaining_times) + remain)
    }
}

/** Runs [action] on each lifecycle event of the screen while it is shown. */
@Composable
fun ScreenEffect(action: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        // The observer keeps the action from when the effect started; only a new lifecycle owner
        // re-registers it.
        val observer = LifecycleEventObserver { source, event -> action(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
