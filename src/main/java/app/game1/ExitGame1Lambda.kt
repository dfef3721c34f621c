/*
 * Handles leaving the game: unless a spin is busy, it shows the exit interstitial with a
 * DialogNavigationLambda as the finish callback.
 */
package app.game1

import app.welvevan.AdManager
import app.welvevan.launchAd
import app.dialogs.DialogNavigationLambda
import app.nav.Navigator

internal class ExitGame1Lambda(
    private val viewModel: Game1ViewModel,
    private val interstitialAdHelper: AdManager,
    private val parentContext: Navigator,
) : () -> Unit {
    override fun invoke() {
        // While busy is set, the tap does nothing.
        if (!viewModel.busy) {
            interstitialAdHelper.launchAd(
                "exit_game1",
                onFinish = DialogNavigationLambda(parentContext, 20)
            )
        }
    }
}
