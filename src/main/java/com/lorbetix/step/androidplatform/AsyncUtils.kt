/*
 * Keeps the latest Game2PlayContinuation in a shared state flow; awaitLatest reads it, launches
 * StateResetCoroutine without waiting, and refreshes the flow through Serializer.
 */
package com.lorbetix.step.androidplatform

import common.Serializer
import game.Game2PlayContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

val stateFlow = MutableStateFlow<Game2PlayContinuation?>(null)

suspend fun awaitLatest(): Game2PlayContinuation? {
    var initialValue = stateFlow.first()

    // Started in the global scope without waiting for it
    GlobalScope.launch(block = StateResetCoroutine())

    val latestValue = Serializer.await(Serializer.now())

    // The flow is written only when it is empty or stale; otherwise the value read first is
    // returned unchanged.
    if (initialValue == null || initialValue != latestValue) {
        initialValue = Serializer.await(Serializer.now())
        stateFlow.update { initialValue }
    }
    return initialValue
}
