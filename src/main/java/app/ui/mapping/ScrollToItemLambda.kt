package app.ui.mapping

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves [state] to [index].
 */
fun ScrollToItemLambda(state: AdShowState, index: Int): suspend CoroutineScope.() -> Unit = {
    state.scrollTo(index)
}
