package app.reward.ui

import app.di3.ExitDialogHost

internal class FlowEmitCallback(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        // Callback runs only after emit resumes, once every current subscriber has the value.
        ExitDialogHost.exitFlow.emit(Unit)
        callback()
    }
}
