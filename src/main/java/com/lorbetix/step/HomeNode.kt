package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.dialogs.DialogNavigationLambda
import actions.ServiceHandle
import step.home.HomeScreen
import navigation.Navigator

/**
 * Home screen; its only persisted state is the selected tab in HomeArgs.
 */
data class HomeNode(
    val args: HomeArgs
) : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        // Dialog openers share one wrapper type and differ only by selector Int, 0 through 13;
        // each Int must stay unique or two buttons would open the same dialog.
        HomeScreen(
            args = args,

            navigator = navigator,

            showGameNoRemainingTimeDialogLambda = DialogNavigationLambda(
                navigator, 6
            ),

            showGameRewardedDialogLambda = DialogNavigationLambda(
                navigator, 7
            ),

            showAlertAutoStartPermissionDialogLambda = DialogNavigationLambda(
                navigator, 8
            ),

            showAlertForegroundPermissionDialogLambda = DialogNavigationLambda(
                navigator, 9
            ),

            showHeightChangeDialogLambda = DialogNavigationLambda(
                navigator, 10
            ),

            showGenderChangeDialogLambda = DialogNavigationLambda(
                navigator, 11
            ),

            showWaitingForStepsNotificationChangeDialogLambda = DialogNavigationLambda(
                navigator, 12
            ),

            showAlertBatteryOptimizationPermissionDialogLambda = DialogNavigationLambda(
                navigator, 13
            ),

            navigateToTrainingReasonScreenImpl = NavigatorCallback(
                navigator = navigator
            ),

            navigateToGuideScreenImpl = NavigatorAction(
                navigator = navigator
            ),

            showAppearanceChangeDialogHandle = DialogNavigationLambda(
                navigator, 0
            ),

            showPrivacyPolicyDialogHandle = DialogNavigationLambda(
                navigator, 1
            ),

            showGoalsChangeDialogHandle = DialogNavigationLambda(
                navigator, 2
            ),

            showMonitorInfoDialogHandle = ServiceHandle(
                navigator, 2
            ),

            showMonitorTarget5GoalDialogHandle = DialogNavigationLambda(
                navigator, 3
            ),

            showMonitorTargetMaxGoalDialogHandle = DialogNavigationLambda(
                navigator, 4
            ),

            showMonitorWalkingTipsDialogHandle = DialogNavigationLambda(
                navigator, 5
            ),

            showLogoutProUserDialogLambda = GenderLambda(
                navigator = navigator
            )
        )
    }

    /**
     * Default entry opens tab index 1, not 0.
     */
    constructor() : this(
        HomeArgs(
            tabIndex = 1
        )
    )

    /**
     * Holds the tab to show; parcelled as a single Int.
     */
    data class HomeArgs(
        val tabIndex: Int
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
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
        // No node-level fields, so the parcel carries only tabIndex.
        args.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeNode> = HomeNodeCreator()
    }
}
