package app.work

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.lottie.LottieComposition

/**
 * A Lottie animation's observable state (lottie-compose's LottieAnimatableImpl) as [ApplyStateAction]
 * sets it when it snaps: the composition, the progress, the iteration, whether it plays, and the last
 * frame time ([Long.MIN_VALUE] when unset).
 */
class SubscriptionSource {
    @JvmField
    val modeState: MutableState<LottieComposition?> = mutableStateOf(null)

    @JvmField
    val resetState: MutableState<Long> = mutableStateOf(Long.MIN_VALUE)

    /** The progress, 0..1. */
    var rate: Float by mutableFloatStateOf(0f)

    /** The iteration, from 1. */
    var level: Int by mutableIntStateOf(1)

    var isPlaying: Boolean by mutableStateOf(false)

    companion object {
        /** Sets whether the animation plays. */
        @JvmStatic
        fun refresh(source: SubscriptionSource, playing: Boolean) {
            source.isPlaying = playing
        }
    }
}
