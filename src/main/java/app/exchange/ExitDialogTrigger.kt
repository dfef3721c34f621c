/*
 * Launches the ad registered under the exit_dialog_exchange key when invoked.
 */
package app.exchange

import app.welvevan.AdManager
import app.welvevan.launchAd

class ExitDialogTrigger(
    private val helper: AdManager
) : () -> Unit {

    override operator fun invoke() {
        helper.launchAd("exit_dialog_exchange")
    }
}
