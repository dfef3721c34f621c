/*
 * Lets a coroutine drive an interaction target. InteractionUpdateTask captures a target and an
 * interaction, and each invocation suspends until the target's animateTo returns. A null
 * interaction is passed on unchanged.
 */
package app.indication

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

/** What follows the latest interaction of a component (an elevation or state-layer animation). */
fun interface InteractionTarget {
    suspend fun animateTo(interaction: Interaction?)
}

/** The task StateCollector launches: moves [target] to [interaction]. */
class InteractionUpdateTask(
    private val target: InteractionTarget,
    private val interaction: Interaction?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = target.animateTo(interaction)
}
