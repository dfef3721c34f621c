/*
 * On each refresh event, runs an intent that sets the dialog's isLoading to false.
 */
package app.exchange

import org.orbitmvi.orbit.syntax.simple.intent

class RefreshInterstitialJob(
    private val viewModel: InviteViewModel
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(value: Unit) {
        viewModel.intent(SetLoadingState(false))
    }
}
