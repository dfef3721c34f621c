package app.welvevan

import app.proxy.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

class WelveVanCollector(
    private val repository: AdManager,
    private val onSuccess: (() -> Unit)?,
    private val onError: (() -> Unit)?
) {
    /**
     * Suspends for as long as the event flow keeps emitting; one WelveVanStep handles every state it
     * delivers.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineHelper.toFlow(repository.eventChannel)
            .collect(
                WelveVanStep(
                    repository = repository,
                    onSuccess = onSuccess,
                    scope = scope,
                    onError = onError
                )
            )
    }
}
