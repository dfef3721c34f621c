package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Emits [value] on [flow] (MutableSharedFlow.emit). */
suspend fun <T> sendEvent(flow: MutableSharedFlow<T>, value: T) = flow.emit(value)
