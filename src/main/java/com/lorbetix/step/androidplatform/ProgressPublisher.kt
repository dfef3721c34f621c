/*
 * Writes the first Int argument into the int state held by the request owner's listener, using 0
 * when that argument is absent or null; a missing listener leaves the state untouched.
 */
package com.lorbetix.step.androidplatform

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import step.ui.scratch.PendingRequest
import step.ui.scratch.ProgressHolder

class ProgressPublisher(
    private val task: PendingRequest,
    private val args: Array<out Int?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = args.copyOf().getOrNull(0) ?: 0
        task.owner.let {
            it.listener?.let {
                // A listener of any other type makes this cast throw.
                val progressHolder = it as ProgressHolder
                (progressHolder.value as MutableIntState).intValue = progress
            }
        }
    }
}
