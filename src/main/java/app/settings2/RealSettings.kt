/*
 * Bundles configuration values into one immutable data class whose defaults come from
 * Channel.BUFFERED, a new IdlingRegistry and the two dispatchers exposed by DaysSerializer.
 */
package app.settings2

import app.settings2.IdlingRegistry as u375a
import dispatch.DaysSerializer
import dispatch.Dispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel

/**
 * Every parameter has a default, so RealSettings() is valid and copy() can override single values;
 * each construction without a registry argument creates its own registry.
 */
data class RealSettings(
    val sideEffectBufferSize: Int = Channel.BUFFERED,
    val idlingRegistry: u375a = u375a(),
    val eventLoopDispatcher: Dispatcher = DaysSerializer.eventLoopDispatcher,
    val intentLaunchingDispatcher: Dispatcher = DaysSerializer.intentLaunchingDispatcher,
    val exceptionHandler: CoroutineExceptionHandler? = null,
    val repeatOnSubscribedStopTimeout: Long = 100L,
)
