/*
 * State and side-effect types for the stage-one reward dialog, which starts from Initial with
 * loading false.
 */
package exitdialog

/** The stage-one reward dialog's state: [loading] while its rewarded ad is on its way. */
data class ExitDialogState(val loading: Boolean) {
    companion object {
        val Initial = ExitDialogState(loading = false)
    }
}

/** The coins are credited: close the dialog. */
object DismissEffect
