// Stands in for orbit-compose (its 11.x Android artifact is not served): state and side effects of a ContainerHost in Compose.
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as collectFlowAsState
import androidx.compose.runtime.rememberUpdatedState
import org.orbitmvi.orbit.ContainerHost

/** ContainerHost.collectAsState: the container's state as Compose state. */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(): State<STATE> =
    container.refCountStateFlow.collectFlowAsState()

/** ContainerHost.collectSideEffect: hands each side effect to [sideEffect] while in composition. */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectSideEffect(
    sideEffect: suspend (sideEffect: SIDE_EFFECT) -> Unit,
) {
    val callback by rememberUpdatedState(sideEffect)
    // Collects while in composition, unlike orbit-compose, which collects side effects only while
    // the lifecycle is at least STARTED.
    LaunchedEffect(this) {
        container.refCountSideEffectFlow.collect { callback(it) }
    }
}

private operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value
