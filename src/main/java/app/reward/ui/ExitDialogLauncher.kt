package app.reward.ui

import kotlin.jvm.internal.ޒ

internal class ExitDialogLauncher(private val viewModel: GameRewardViewModel) {
    /**
     * Always runs the collector with false, whatever event triggered the launch.
     */
    suspend operator fun invoke() {
        viewModel.ޒ(RewardFlowCollector(false))
    }
}
