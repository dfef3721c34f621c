/*
 * Gives Compose's hover tracking the names AdScheduler uses: aliases for the interaction source
 * and the hover interactions, emit and tryEmit wrappers, a numeric pointer-event kind, and
 * ModifierLink. ModifierLink is an abstract Modifier.Node that passes each
 * PointerInputModifierNode callback to the AdLifecycleListener method paired with it. A subclass
 * must therefore implement AdLifecycleListener as well. ShowAd and HideAd wrap the node's
 * requestAd and loadAd calls as coroutine blocks, which a caller can launch in scope().
 */
package app.ui.compose

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

// Compose foundation's hover node (its private HoverableNode), as AdScheduler names its parts.

/** MutableInteractionSource: where the hover interactions go. */
typealias AdProvider = MutableInteractionSource

/** HoverInteraction.Enter. */
typealias AdRequest = HoverInteraction.Enter

/** HoverInteraction.Exit (of an Enter). */
typealias AdLoadWrapper = HoverInteraction.Exit

/** PointerEvent. */
typealias TouchEvent = PointerEvent

/** PointerEventPass. */
typealias TouchPass = PointerEventPass

/** MutableInteractionSource.emit. */
suspend fun AdProvider.load(interaction: androidx.compose.foundation.interaction.Interaction) = emit(interaction)

/** MutableInteractionSource.tryEmit. */
fun AdProvider.cancel(interaction: androidx.compose.foundation.interaction.Interaction): Boolean = tryEmit(interaction)

/** The event's PointerEventType as its number (Press 1, Release 2, Move 3, Enter 4, Exit 5, Scroll 6; else 0). */
val TouchEvent.kind: Int
    get() = when (type) {
        // The when compares against PointerEventType's predefined values. Any other type, such as
        // Unknown, gives 0, so 0 means none of the six named kinds.
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }

/** PointerInputModifierNode's callbacks under the names [AdScheduler] overrides. */
interface AdLifecycleListener {
    /** onPointerEvent; [dragAmount] is the node's IntSize, packed. */
    fun onDispatch(timeMillis: TouchEvent, owner: TouchPass, dragAmount: Long)

    /** Modifier.Node.onAttach. */
    fun onStart()

    /** onCancelPointerInput. */
    fun onPause()

    /** onDensityChange. */
    fun onStop()

    /** Modifier.Node.onDetach. */
    fun onCancel()

    /** onViewConfigurationChange. */
    fun onHide()

    /** sharePointerInputWithSiblings. */
    fun isLoaded(): Boolean
}

/** A Modifier.Node taking pointer input, handing each real callback to its [AdLifecycleListener] name. */
abstract class ModifierLink : Modifier.Node(), PointerInputModifierNode {
    /**
     * The cast runs on every access and is never stored. A subclass that does not also implement
     * AdLifecycleListener throws ClassCastException at its first callback, including onAttach.
     */
    private val listener get() = this as AdLifecycleListener

    /** The node's coroutine scope (Modifier.Node.coroutineScope). */
    fun scope(): CoroutineScope = coroutineScope

    /**
     * Width goes in the upper 32 bits and height in the lower 32. The height is masked so that a
     * negative value cannot overwrite the width. A 100 by 40 node gives (100 shl 32) or 40, which
     * is 429496729640.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        listener.onDispatch(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xFFFFFFFFL))

    override fun onAttach() = listener.onStart()

    override fun onCancelPointerInput() = listener.onPause()

    override fun onDensityChange() = listener.onStop()

    override fun onDetach() = listener.onCancel()

    override fun onViewConfigurationChange() = listener.onHide()

    /**
     * What isLoaded returns decides whether sibling nodes under the same pointer also receive its
     * events.
     */
    override fun sharePointerInputWithSiblings(): Boolean = listener.isLoaded()
}

/** The hover node's enter: emits [HoverInteraction.Enter] once. */
@Suppress("UNUSED_PARAMETER")
fun ShowAd(node: AdScheduler, completion: Any?): suspend CoroutineScope.() -> Unit = { node.requestAd() }

/** The hover node's exit: emits the Exit of the pending Enter. */
@Suppress("UNUSED_PARAMETER")
fun HideAd(node: AdScheduler, completion: Any?): suspend CoroutineScope.() -> Unit = { node.loadAd() }
