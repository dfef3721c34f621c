package app.di3

import app.jvm.u4ab

// Bound action of the view model: startScratch for kind 0, onScratchCompleted otherwise.
class ScratchActionRef(
    private val viewModel: WalletScreenViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() { dispatch() }

    private fun dispatch() {
        // Any kind other than 0 dispatches the award coroutine; every call creates a fresh
        // coroutine object.
        when (kind) {
            0 -> u4ab.ޒ(viewModel, Game3PlayCoroutine(viewModel, null))
            else -> u4ab.ޒ(viewModel, Game3AwardCoroutine(viewModel, null))
        }
    }
}
