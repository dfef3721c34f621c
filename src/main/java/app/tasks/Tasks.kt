package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Wraps [block] into a coroutine body that emits on [done] once [block] returned. */
fun trackTask(block: suspend () -> Unit, done: MutableSharedFlow<Unit>): suspend CoroutineScope.() -> Unit = {
    block()
    done.tryEmit(Unit)
}

/** Launches [task] in [scope]. */
fun launchTask(task: suspend CoroutineScope.() -> Unit, scope: CoroutineScope): Job = scope.launch(block = task)
