/*
 * Main screen destination. It renders HomeScreen with its tab arguments, the navigator and one
 * callback object for each dialog or game it can open. A no-argument constructor starts on tab 1,
 * and the node flattens to the single tabIndex int written by HomeArgs.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.dialogs.DialogNavigationLambda
import actions.ServiceHandle
import step.home.HomeScreen
import navigation.Navigator

data class HomeNode(
    val args: HomeArgs
) : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        // The DialogNavigationLambda instances use each int from 0 through 13 exactly once, so
        // each callback is told apart only by its int. Reassigning an int moves that behaviour to
        // a different parameter. openGame1, openGame2 and openRewardedDialog take only the
        // navigator, and openNewUserRewardedDialog uses ServiceHandle with 2, where the game nodes
        // use 0 and 1.
        HomeScreen(
            args = args,

            navigator = navigator,

            openStepGoalChangeDialog = DialogNavigationLambda(
                navigator, 6
            ),

            openMotionSensorSensitivityAdjustmentDialog = DialogNavigationLambda(
                navigator, 7
            ),

            openWeightDialog = DialogNavigationLambda(
                navigator, 8
            ),

            openHeightDialog = DialogNavigationLambda(
                navigator, 9
            ),

            openGenderDialog = DialogNavigationLambda(
                navigator, 10
            ),

            openStepLengthDialog = DialogNavigationLambda(
                navigator, 11
            ),

            openMeasureUnitDialog = DialogNavigationLambda(
                navigator, 12
            ),

            openWithdraw = DialogNavigationLambda(
                navigator, 13
            ),

            openGame1 = NavigatorCallback(
                navigator = navigator
            ),

            openGame2 = NavigatorAction(
                navigator = navigator
            ),

            openGame3 = DialogNavigationLambda(
                navigator, 0
            ),

            openSignInRewardedDialog = DialogNavigationLambda(
                navigator, 1
            ),

            openExchangeCoinsRewardedDialog = DialogNavigationLambda(
                navigator, 2
            ),

            openNewUserRewardedDialog = ServiceHandle(
                navigator, 2
            ),

            openNoEnoughStepsDialog = DialogNavigationLambda(
                navigator, 3
            ),

            openStageOneRewardedDialog = DialogNavigationLambda(
                navigator, 4
            ),

            openStageTwoRewardedDialog = DialogNavigationLambda(
                navigator, 5
            ),

            openRewardedDialog = GenderLambda(
                navigator = navigator
            )
        )
    }

    /**
     * The no-argument form is equivalent to HomeNode(HomeArgs(1)). tabIndex is not checked against
     * any range here.
     */
    constructor() : this(
        HomeArgs(
            tabIndex = 1
        )
    )

    data class HomeArgs(
        val tabIndex: Int
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is written as is; for example, the default node flattens to the single int
            // 1.
            dest.writeInt(
                tabIndex
            )
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeArgs> = HomeArgsCreator()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The node adds nothing of its own, so HomeNodeCreator and HomeArgsCreator both face the
        // same one-int layout.
        args.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeNode> = HomeNodeCreator()
    }
}
