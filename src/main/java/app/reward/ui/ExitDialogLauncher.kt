/*
 * Hands the view model a RewardFlowCollector built with false.
 */
package app.reward.ui

import app.jvm.ޒ

internal class ExitDialogLauncher(private val viewModel: GameRewardViewModel) {
    suspend operator fun invoke() {
        viewModel.ޒ(RewardFlowCollector(false))
    }
}
