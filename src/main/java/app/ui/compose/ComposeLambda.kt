/*
 * One lambda type whose kind picks its behaviour. Kind 0 checks the argument and then throws. Kind
 * 1 handles a MotionEvent with payload as its callback. Kind 2 wraps payload in an EffectResult.
 * Any other kind reduces a StepsViewState.
 */
package app.ui.compose

import android.view.MotionEvent
import steps.StepsViewState
import steps.WalletUseCase
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask

class ComposeLambda(private val kind: Int, private val payload: Any?, private val flag: Boolean) : (Any?) -> Any? {
    constructor(flag: Boolean, callback: () -> Any?) : this(1, callback, flag)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
        0 -> {
                TypeGuard.verify(p0)
                throw NullPointerException()
            }
        1 -> {
                val event = p0 as MotionEvent
                // Action 0 is MotionEvent.ACTION_DOWN. Only a down runs the callback and returns
                // !flag, so flag true yields false; every other action returns false.
                if (event.action == 0) {
                    @Suppress("UNCHECKED_CAST")
                    (payload as () -> Any?).invoke()
                    !flag
                } else {
                    false
                }
            }
        2 -> {
                EffectResult(flag, payload as EffectTarget)
            }
        else -> {
                val scope = p0 as ReducerContext
                val state = scope.state as StepsViewState
                val task: DailyTask? = (payload as WalletUseCase).remoteConfigHelper.dailyTask()
                state.copy(
                    event = null,
                    showSignInDialog = flag,
                    signInRewardCoins = task?.sign_in_rewarded_coins ?: 0,
                )
            }
        }
    }
}
