/*
 * Builds the task list from the current StepsViewState and reduces it into state. The 1000- and
 * 5000-step stage tasks come first, the sign-in task goes at the front or the end depending on
 * whether it is done, and a new-user bonus task is put in front of everything when isNewUser is
 * set. Each task's click is an action carrying a step number for the view model.
 */
package steps

import actions.ViewModelCallback
import android.content.Context
import bridge.SetTasksReducer
import com.lorbetix.step.R
import mvi.CoroutineScope
import mvi.reduce
import task.TaskItem

suspend fun CoroutineScope.buildTaskList(context: Context, viewModel: WalletUseCase) {
    mutableListOf<TaskItem>(
        TaskItem(
            coin = (getState() as StepsViewState).stageOneRewardCoins,
            text = context.getString(R.string.text_1000_steps),
            isFinish = (getState() as StepsViewState).isStageOneDone,
            onClick = ViewModelVoidAction(
                viewModel = viewModel,
                step = 2
            )
        ),
        TaskItem(
            coin = (getState() as StepsViewState).stageTwoRewardCoins,
            text = context.getString(R.string.text_5000_steps),
            isFinish = (getState() as StepsViewState).isStageTwoDone,
            onClick = ViewModelVoidAction(
                viewModel = viewModel,
                step = 3
            )
        )
    ).let { l ->
        val isSignIn = (getState() as StepsViewState).isSignIn
        // isSignIn is read once so the task's finished flag and its position in the list always
        // agree.
        TaskItem(
            coin = (getState() as StepsViewState).signInRewardCoins,
            text = context.getString(R.string.text_sign_in),
            isFinish = isSignIn,
            onClick = ViewModelVoidAction(
                viewModel = viewModel,
                step = 1
            )
        ).apply {
            // a finished sign-in goes last, an open one first
            when (isSignIn) {
                true -> l.add(this)
                false -> l.add(0, this)
            }
        }
        when (((getState() as StepsViewState).isNewUser)) {
            true -> TaskItem(
                coin = (getState() as StepsViewState).newUserRewardCoins,
                text = context.getString(R.string.text_new_user_bonus),
                isFinish = false,
                onClick = ViewModelCallback(viewModel, 21)
            )

            false -> null
        }?.apply {
            // This runs after the sign-in insertion, so a new user with an open sign-in gets the
            // order bonus, sign-in, 1000 steps, 5000 steps.
            l.add(0, this)
        }
        // The list is mutable but is passed as is; after this call it is not touched again here.
        reduce(SetTasksReducer(l, 9))
    }
}
