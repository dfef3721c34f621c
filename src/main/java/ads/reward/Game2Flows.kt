/*
 * Carries rewarded-ad rewards from the ad helper to the screens waiting on them. It is a single
 * shared flow exposed under many property names, all of which return that same flow, so a reward
 * reaches every collector at once whichever name it used.
 */
package ads.reward

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The rewarded-ad outcome the app's reward flows wait for: [PreferencesStore] emits once each time
 * a user watched a rewarded ad to its reward and closed it. Callers know it under several names.
 */
object Game2Flows {
    /**
     * There is no replay, so only collectors subscribed at emit time see a reward. With no
     * collector, tryEmit returns true and the value is dropped. A slow collector can fall 16
     * events behind before tryEmit fails and emitReward returns false.
     */
    private val rewarded = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    /** Emits that the user earned the reward of the rewarded ad just closed. */
    fun emitReward(): Boolean = rewarded.tryEmit(Unit)

    /** The reward flow (sign-in dialog). */
    val flow: SharedFlow<Unit> = rewarded.asSharedFlow()

    /** The reward flow (game 3 collect). */
    val wallet: SharedFlow<Unit> get() = flow

    /** The reward flow (redeem picture). */
    val default: SharedFlow<Unit> get() = flow

    /** The reward flow (steps tasks). */
    val defaultFlow: SharedFlow<Unit> get() = flow

    /** The reward flow (exit-task dialog). */
    val defaultDispatcher: SharedFlow<Unit> get() = flow

    /** The reward flow (game reward dialog). */
    val rewardEvents: SharedFlow<Unit> get() = flow

    /** The reward flow (game 1 spin multiplier). */
    val spinResults: SharedFlow<Unit> get() = flow

    /** The reward flow (new-user dialog). */
    val dailyFlow: SharedFlow<Unit> get() = flow

    /** The reward flow (task 2, exit dialog). */
    val game2Flow: SharedFlow<Unit> get() = flow

    /** The reward flow (reward bubbles). */
    val bubbleFlow: SharedFlow<Unit> get() = flow

    /** The reward flow (cash redeem). */
    val adFinished: SharedFlow<Unit> get() = flow
}
