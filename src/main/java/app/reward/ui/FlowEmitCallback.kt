/*
 * Emits Unit on ExitDialogHost.exitFlow, then runs the given callback.
 */
package app.reward.ui

internal class FlowEmitCallback(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        ExitDialogHost.exitFlow.emit(Unit)
        callback()
    }
}
