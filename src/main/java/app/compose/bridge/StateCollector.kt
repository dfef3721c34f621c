/*
 * FlowCollector whose emit behaviour is chosen by caseIndex, with three untyped slots whose
 * meaning depends on the case. Case 0 writes a predicate result for a scroll position into a
 * state. Case 1 keeps a list of open interactions and launches an update for the newest one. Case
 * 2 forwards a value only when its key changes, and any other case emits through a captured
 * context. The secondary constructor builds that last form, wrapping downstream in a
 * CollectorEmitLambda.
 */
package app.compose.bridge

import app.collections.ListFunctions
import app.coroutines.ContextDispatch
import app.emit.CollectorEmitLambda
import app.indication.InteractionTarget
import app.indication.InteractionUpdateTask
import app.interaction.Cancel
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEnter
import app.interaction.HoverExit
import app.interaction.Interaction
import app.interaction.Press
import app.interaction.Release
import app.interaction.start
import app.list.ScrollPosition
import app.list.index
import app.list.offset
import app.markers.FlowMarkers
import app.scope.JobScope
import app.state.MutableValueState
import app.state.ValueState
import app.ui.dialogs.Analytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * `StateCollector` — a `kotlinx.coroutines.flow.FlowCollector` collector.
 */
class StateCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        emitContext,
        app.jvm.ua0a.ᡠ(emitContext),
        CollectorEmitLambda(downstream, null),
        3,
    )

    override suspend fun emit(value: Any?) {
        when (caseIndex) {

            // Publishes the predicate result for the current position, or false.
            0 -> {
                val enabled = value as Boolean
                val state = first as MutableValueState
                val isAllowed = if (enabled) {
                    val predicate = (third as ValueState).value as Function2<Any?, Any?, Any?>
                    val position = second as ScrollPosition
                    // The predicate is read from third's current value on each emit, so replacing
                    // it takes effect with the next value.
                    predicate(position.index(), position.offset()) as Boolean
                } else {
                    false
                }
                state.value = isAllowed
            }

            // Tracks active interactions and launches an update for the most recent one.
            1 -> {
                val interaction = value as Interaction
                val interactions = first as MutableList<Any?>
                // End events remove their matching start event, so a Release drops its Press;
                // other interaction types leave the list unchanged but still trigger an update.
                when (interaction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.start)
                    is FocusGained -> interactions.add(interaction)
                    is FocusLost -> interactions.remove(interaction.start)
                    is Press -> interactions.add(interaction)
                    is Release -> interactions.remove(interaction.start)
                    is Cancel -> interactions.remove(interaction.start)
                }
                // An empty list yields null, which is passed on to the update task.
                val current = ListFunctions.lastOrNull(interactions) as Interaction?
                Analytics.launch(second as JobScope, null, null, InteractionUpdateTask(third as InteractionTarget, current, null), 3)
            }

            // Forwards the value only when its key differs from the previous one.
            2 -> {
                val distinct = first as u6c9.u392c_2
                val key = distinct.Ҵ.invoke(value)
                val previous = second as app.jvm.u375a
                val previousKey = previous.ㇻ
                // The first value always passes while the stored key is still NO_VALUE. After
                // that, a value passes only when the two-argument function on distinct returns
                // false for the old and new key. The stored key is updated before emitting.
                if (previousKey === FlowMarkers.NO_VALUE || !(distinct.ㄎ.invoke(previousKey, key) as Boolean)) {
                    previous.ㇻ = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            // Emits downstream inside the captured context.
            else -> {
                ContextDispatch.runInContext(first as CoroutineContext, value, second, third as Function2<Any?, Any?, Any?>)
            }
        }
    }
}
