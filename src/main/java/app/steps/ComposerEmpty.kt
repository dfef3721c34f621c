/*
 * Keeps process-wide start-up state in one singleton. Key holds the lookup and removal that a
 * single coroutine context element performs against its own key.
 */
package app.steps

import org.koin.core.KoinApplication

/** Process-wide start-up state: the lock around MMKV's initialisation and the started Koin application. */
object ComposerEmpty {
    val lock = Any()

    /**
     * Volatile, so a Koin application set on one thread is seen by readers on other threads.
     */
    @Volatile
    var koinApplication: KoinApplication? = null

    /** CoroutineContext.Element's default get/minusKey (what a context element does for its own key). */
    object Key {
        @Suppress("UNCHECKED_CAST")
        fun <E : kotlin.coroutines.CoroutineContext.Element> get(
            element: kotlin.coroutines.CoroutineContext.Element,
            key: kotlin.coroutines.CoroutineContext.Key<E>,
        ): E? = if (element.key == key) element as E else null

        /**
         * Removing the element's own key leaves an empty context; any other key leaves the element
         * as it was.
         */
        fun minusKey(
            element: kotlin.coroutines.CoroutineContext.Element,
            key: kotlin.coroutines.CoroutineContext.Key<*>,
        ): kotlin.coroutines.CoroutineContext =
            if (element.key == key) kotlin.coroutines.EmptyCoroutineContext else element
    }
}
