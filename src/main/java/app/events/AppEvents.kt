/*
 * Broadcasts each end of a rewarded-ad show to whoever is collecting flow at that moment.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** App-wide events: [flow] emits each time a rewarded-ad show ends (closed or failed). */
object AppEvents {
    /**
     * No replay, so late collectors miss past ends. tryEmit fails only while 16 ends wait for a
     * slow collector; with no collector the event is dropped.
     */
    private val adEnded = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    /** Emits that a rewarded-ad show ended. */
    fun emitAdEnded(): Boolean = adEnded.tryEmit(Unit)

    /** The end of each rewarded-ad show. */
    val flow: SharedFlow<Unit> = adEnded.asSharedFlow()
}
