package app.reward.ui

import app.welvevan.launchAd

/**
 * Close callback of the reward screen; shows the exit interstitial ad.
 *
 * @property viewModel the reward view model launching the interstitial ad
 */
internal class ExitDialogOnClose(private val viewModel: GameRewardViewModel) {
    operator fun invoke() {
        // The placement name embeds the game kind, like the analytics event in AdResultHandler.
        viewModel.interstitialAdHelper.launchAd("exit_dialog_${viewModel.gameAdt.kind}")
    }
}
