/*
 * A single Lambda and Callback whose integer kind picks one of many unrelated bodies, working on
 * two untyped operands, first and second. invoke runs the kinds that return a value, which are 1,
 * 2, 3, 4, 16 and 19, and hands every other kind to dispatch, returning Unit for those. dispatch
 * runs the kinds that only have side effects, and any kind it does not list runs the
 * BonusTaskViewModel body. Each branch casts first and second to the types it expects, so a kind
 * paired with operands of the wrong types throws ClassCastException when it runs. The lambda holds
 * no state beyond its three fields; its branches change the Refs, holders and view models passed
 * in.
 */
package app.ui.compose

import analytics.Analytics
import android.content.Context
import android.graphics.ImageDecoder
import androidx.compose.ui.node.LayoutNode
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import arrays.ArrayHelper
import bonustask.BonusTaskLoadingState
import bonustask.BonusTaskViewModel
import chain.ChainNode
import clicks.ClickEvent
import clicks.ClickResult
import collections.NodeStack
import collections.ObjectArray
import com.lorbetix.step.data.adt.GenderSetting
import config.ConfigLoader
import app.remote.ConfigRepository
import coroutines.CoroutineScope
import app.reward.ui.FlowEmitCallback
import functions.Callback
import functions.RewardedDialogOpener
import geometry.Bounds
import app.shape.OffsetValue
import helpers.DateHelper
import image.DrawableListener
import image.ImageDecodeTask
import image.ImageFlags
import image.ImageOptions
import image.ImageStreamSource
import image.ImageWrapper
import input.PointerInput
import app.exchange.InviteViewModel
import app.exchange.SetLoadingState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import layout.PlacementKey
import layout.PlacementScope
import listeners.ChangeListener
import listeners.ListenerHolder
import location.LocationProvider
import modifiers.DelegatingNode
import modifiers.ModifierNode
import modifiers.PlaceScope
import modifiers.PlaceState
import modifiers.PlaceableHolder
import app.codec.NodeUtil
import exitdialog.DialogFlagJob
import exitdialog.NotificationViewModel
import platform.AccessibilityHelper
import platform.AccessibilityNode
import platform.AndroidViewHost
import platform.ScrollChange
import prefs.PrefsName
import providers.ValueProvider
import app.executors.RangeMath
import rewards.RewardTracker
import runtime.ComposerImpl
import runtime.CursorHolder
import runtime.ListOwner
import runtime.NodeSet
import runtime.NodeSetImpl
import runtime.PointerValue
import selection.ActionState
import selection.DragHandle
import semantics.FocusState
import shapes.OffsetFactory
import state.StateSetter
import state.StateValue
import tasklist.TaskListLoadingState
import app.checkin.TaskListViewModel
import text.TextRanges
import textfield.SelectionState
import units.IntOffset
import units.IntSize
import app.ui.ViewHolder

/**
 * Lambda shared by several call sites; [kind] selects the body that runs.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), Callback {

    /**
     * Fixes kind 10 and swaps the argument order, so the Ref becomes first and the LayoutNode
     * becomes second, which matches the casts in the kind 10 branch.
     */
    constructor(layoutNode: LayoutNode, ref: Ref.ObjectRef<*>) : this(10, ref, layoutNode)

    /**
     * Returns the selected branch's value; kinds handled by dispatch yield Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                second as ViewState
                val sizeSpec = first as SizeSpec

                NodeUtil.layoutInfo(second).density
                // measure runs before width is read, so the width comes from a fresh measurement.
                second.measure()
                val width = second.width()
                // Only a FixedSizeSpec is accepted here; any other SizeSpec fails the cast. For
                // example, a spec width of 0.5 and a measured width of 400 gives dp(200).
                Analytics.dp((sizeSpec as FixedSizeSpec).width * width)
            }

            2 -> {
                // A non-null bounds is returned unchanged. Otherwise the provider's last source
                // gives a zero offset stamped with its time in millis, and the result is null when
                // there is no last source.
                val bounds = first as Bounds?
                if (bounds != null) {
                    bounds
                } else {
                    val lastSource = (second as LocationProvider).lastSource()
                    lastSource?.let { source ->
                        OffsetFactory.create(
                            OffsetValue.ZERO,
                            DateHelper.toMillis(source.time),
                        )
                    }
                }
            }

            3 -> {
                val state = first as ActionState
                val clickEvent = second as ClickEvent
                // Forwards the clicked index wrapped in a ClickResult and reports the click as
                // handled by returning true.
                state.callback(ClickResult(clickEvent.index))
                true
            }

            4 -> {
                val selectionController = first as SelectionState
                // IntSize packs the width in the high 32 bits; only that width is used below, as
                // the distance limit.
                val packedSize = ((second as PointerValue).value as IntSize).packedValue

                // Without a current position, and likewise with missing or empty text, no handle
                // or no layout, the result is UNSPECIFIED.
                val currentSelection = selectionController.offset()
                val adjustedTarget = if (currentSelection != null) {
                    val currentText = selectionController.textFieldState?.text?.value

                    if (currentText != null && currentText.length != 0) {
                        when (val handle = selectionController.focusState.value as DragHandle?) {
                            null -> OffsetValue.UNSPECIFIED
                            else -> {
                                // Cursor and start handles follow the selection start, the end handle its end.
                                val handleOffset = when (handle) {
                                    DragHandle.CURSOR,
                                    DragHandle.START,
                                    -> (selectionController.value().selection shr 32).toInt()

                                    DragHandle.END -> TextRanges.end(selectionController.value().selection)
                                }

                                val layoutResult = selectionController.textFieldState?.layout()
                                if (layoutResult != null) {
                                    val fieldValue = selectionController.textFieldState?.text?.value
                                    if (fieldValue != null) {
                                        // The handle's raw offset is mapped into transformed text
                                        // and kept within 0..length; a mapped 12 in a 10-character
                                        // field becomes 10.
                                        val offset = RangeMath.coerceIn(
                                            selectionController.offsetMapping.toTransformed(handleOffset),
                                            0,
                                            fieldValue.length,
                                        )
                                        // The x coordinate comes from the current position, while
                                        // the line is chosen from the handle's offset.
                                        val x = OffsetValue.x(layoutResult.offset(currentSelection.packedValue))
                                        val textLayoutResult = layoutResult.textLayout
                                        val line = textLayoutResult.lineForOffset(offset)
                                        val lineStart = textLayoutResult.lineStart(line)
                                        val lineEnd = textLayoutResult.lineEnd(line)
                                        // min and max order the line bounds, so the clamp works
                                        // even when the start value is larger than the end.
                                        val clampedX = RangeMath.clampTo(
                                            x,
                                            minOf(lineStart, lineEnd),
                                            maxOf(lineStart, lineEnd),
                                        )

                                        // Integer half of the width is the allowed drift. With
                                        // width 100 the limit is 50, so x 260 on a line spanning
                                        // 0..200 clamps to 200, and a drift of 60 gives
                                        // UNSPECIFIED.
                                        if (abs(x - clampedX) > (packedSize shr 32).toInt() / 2) {
                                            OffsetValue.UNSPECIFIED
                                        } else {
                                            val lineTop = textLayoutResult.lineTop(line)
                                            // The y value is the vertical middle of the line; a
                                            // top of 40 and a bottom of 60 give 50.
                                            ArrayHelper.pack(
                                                clampedX,
                                                (textLayoutResult.lineBottom(line) - lineTop) / 2 + lineTop,
                                            )
                                        }
                                    } else {
                                        OffsetValue.UNSPECIFIED
                                    }
                                } else {
                                    OffsetValue.UNSPECIFIED
                                }
                            }
                        }
                    } else {
                        OffsetValue.UNSPECIFIED
                    }
                } else {
                    OffsetValue.UNSPECIFIED
                }

                // Wraps the packed long, or UNSPECIFIED, as an OffsetValue.
                OffsetValue(adjustedTarget)
            }

            16 -> {
                val context = first as Context
                val dataStoreName = second as PrefsName
                // The file is resolved by getDataStoreFile from the context and a name that
                // prependString builds from the store's name and ".preferences_pb".
                getDataStoreFile(
                    context,
                    prependString(
                        ".preferences_pb",
                        dataStoreName.name,
                    ),
                )
            }

            19 -> {
                // DrawableListener receives this ref, so a decoder it stores there is closed in
                // the finally block.
                val decoder = Ref.ObjectRef<ImageDecoder?>()
                val imageSource = first as ImageDecodeTask
                var resolvedSource = imageSource.source

                // The source is replaced only when the task's flag is set and its meta carries the
                // PRIMARY or SECONDARY flag; in that case the image is re-read through a stream
                // with fresh options.
                if (imageSource.flag) {
                    val meta = resolvedSource.meta()
                    val shouldTransform =
                        meta.hasFlag(0L, ImageFlags.PRIMARY) ||
                            meta.hasFlag(0L, ImageFlags.SECONDARY)

                    if (shouldTransform) {
                        val stream = ImageStreamSource(resolvedSource.meta()).asImageStream()
                        val context = imageSource.owner.context
                        resolvedSource = ImageWrapper(
                            stream,
                            ImageOptions(context, 0),
                            null,
                        )
                    }
                }

                // The result is whatever decodeDrawable returns. The finally block runs even when
                // decoding throws, closing the stored decoder if there is one and always closing
                // the source in use.
                try {
                    ImageDecoder.decodeDrawable(
                        ImageDecodeTask.source(imageSource, resolvedSource),
                        DrawableListener(decoder, imageSource, second as Ref.BooleanRef),
                    )
                } finally {
                    decoder.element?.close()
                    resolvedSource.close()
                }
            }

            else -> {
                // Every kind not matched above goes to dispatch.
                dispatch()
                Unit
            }
        }
    }

    /**
     * Runs the side-effect kinds. Because the final else has no kind check, a kind listed only in
     * invoke that is passed directly here runs the bonus body.
     */
    fun dispatch() {
        when (kind) {
            5 -> {
                val composer = first as ComposerImpl
                second as ListOwner

                ComposerImpl.release(composer, null, null)
            }

            6 -> {
                val children = first as ObjectArray
                val container = second as NodeSet

                val items = children.items
                // Only the first size entries are added; slots past size are ignored.
                for (index in 0 until children.size) {
                    (container as NodeSetImpl).add(items[index] as Any)
                }
            }

            // Stores the provider's current value in the shared Ref for the caller to read.
            8 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as ValueProvider).value()
            }

            12 -> {
                val screen = first as PlaceScope
                val pointerInput = second as PointerInput
                with(screen) {
                    // pointerState runs with the PlaceScope as its receiver.
                    pointerState(pointerInput)
                }
            }

            14 -> {
                // start and end hold live value holders, while startValue and endValue hold the
                // floats last recorded, so each delta is the movement since the previous call.
                val scrollChange = first as ScrollChange
                val oldX = scrollChange.start
                val oldY = scrollChange.end
                val newX = scrollChange.startValue
                val newY = scrollChange.endValue

                // A missing holder or stored value gives a delta of 0. For example, a holder at
                // 120 against a stored 100 gives 20.
                val deltaX = if (oldX != null && newX != null) {
                    (oldX.value() as Number).toFloat() - newX
                } else {
                    0f
                }

                val deltaY = if (oldY != null && newY != null) {
                    (oldY.value() as Number).toFloat() - newY
                } else {
                    0f
                }

                // Accessibility updates happen only when something moved on either axis.
                if (deltaX != 0f || deltaY != 0f) {
                    val helper = second as AccessibilityHelper
                    val semanticsId = scrollChange.id
                    val virtualId = helper.ids(semanticsId)

                    // Refreshes the screen bounds of the node at helper.virtualViewId; an
                    // IllegalStateException from that update is ignored.
                    val semanticsNode = helper.nodes()[helper.virtualViewId] as AccessibilityNode?
                    if (semanticsNode != null) {
                        try {
                            helper.info?.setBoundsInScreen(helper.boundsFor(semanticsNode))
                        } catch (_: IllegalStateException) {
                        }
                    }

                    helper.view.invalidate()

                    // The scroll target is looked up by the virtual id mapped from the change's
                    // id. Its holders are recorded before sendScroll, and nothing is sent when the
                    // node or its owner is missing.
                    val target = helper.nodes()[virtualId] as AccessibilityNode?
                    if (target != null) {
                        val owner = target.semanticsNode?.owner
                        if (owner != null) {
                            if (oldX != null) {
                                helper.scrollStart.put(virtualId, oldX)
                            }
                            if (oldY != null) {
                                helper.scrollEnd.put(virtualId, oldY)
                            }
                            helper.sendScroll(owner)
                        }
                    }
                }

                // The stored floats are updated whether or not an event went out, so the next call
                // measures from these values.
                if (oldX != null) {
                    scrollChange.startValue = oldX.value() as Float
                }
                if (oldY != null) {
                    scrollChange.endValue = oldY.value() as Float
                }
            }

            15 -> {
                val value = first as CursorHolder
                val items = second as Array<*>
                // Advances the index and wraps it at the end; with 3 items, index 2 becomes 0. An
                // empty array makes the modulo throw ArithmeticException.
                val nextIndex = (value.index + 1) % items.size
                value.setIndex(nextIndex)
            }

            20 -> {
                // Sets the view model's loading state to true, records the reward key, then logs
                // the click; kinds 27 and 28 and the final else follow the same order with their
                // own types and keys.
                first as InviteViewModel
                first.collectInScope(
                    SetLoadingState(true, null),
                )
                (second as RewardTracker).put("exchangebonus")
                Analytics.log("click_exchange_button")
            }

            22 -> {
                // Launches the callback, wrapped in FlowEmitCallback, in the given scope.
                Analytics.launch(
                    first as CoroutineScope,
                    block = FlowEmitCallback(second as Callback, null),
                )
            }

            23 -> {
                (first as RewardedDialogOpener)(second as GenderSetting)
            }

            24 -> {
                val configRepository = first as ConfigRepository

                // Saves the current time in seconds and increments requestTimes, which counts from
                // 0, so the first call stores 1. This runs before the callback. putLong and putInt
                // take the value first and the key second.
                val now = Analytics.clock().currentSeconds()
                val mmkv = configRepository.mmkv
                mmkv.putLong(now, "latestRequestSeconds")
                mmkv.putInt(mmkv.getInt(0, "requestTimes") + 1, "requestTimes")

                val config = second as Callback
                config()
            }

            25 -> {
                // Checks the context first, then invokes the callback.
                checkNotNullMessage(first as Context)
                (second as Callback)()
            }

            // The callback runs before the forced reward put.
            26 -> {
                (first as Callback)()
                (second as RewardTracker).put(force = true)
            }

            27 -> {
                first as TaskListViewModel
                first.collectInScope(
                    TaskListLoadingState(true, null),
                )
                (second as RewardTracker).put("checkinbonus")
                Analytics.log("click_checkin_bonus")
            }

            28 -> {
                first as NotificationViewModel
                first.collectInScope(
                    DialogFlagJob(true, null),
                )
                (second as RewardTracker).put("task1bonus")
                Analytics.log("click_task1_bonus")
            }

            7 -> {
                val setter = first as StateSetter
                val value = second as StateValue
                // Hands the value to the setter's change handler.
                setter.onChange(value)
            }

            18 -> {
                val holder = first as ListenerHolder
                val listener = second as ChangeListener

                // The lock keeps the remove and the emptiness check together. release runs only
                // when this call actually removed the listener and left the set empty, so removing
                // the same listener twice releases once.
                synchronized(holder.set.lock) {
                    if (holder.set.listeners.remove(listener) && holder.set.listeners.isEmpty()) {
                        holder.set.release()
                    }
                }
            }

            13 -> {
                val host = first as AndroidViewHost
                val view = second as ViewHolder

                // Removes the view from the layout first, then drops both mappings between it and
                // its LayoutNode.
                host.androidViewsHandler.removeViewInLayout(view)

                val node = host.androidViewsHandler.layoutNodeToHolder
                val layoutNode = host.androidViewsHandler.holderToLayoutNode.remove(view)
                node.remove(layoutNode)
                // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the view's importance for
                // accessibility.
                ViewCompat.setImportantForAccessibility(view, 0)
            }

            17 -> {
                first as Lifecycle
                // Detaches the observer from the given lifecycle.
                first.removeObserver(second as LifecycleObserver)
            }

            21 -> {
                (first as Callback)()

                val loader = second as ConfigLoader
                // The callback runs first. Any exception from loader.run is caught and passed to
                // RetryLogger rather than rethrown.
                runCatching {
                    loader.run()
                }.exceptionOrNull()?.let { error ->
                    RetryLogger.instance().log(error)
                }
            }

            10 -> {
                val node = second as LayoutNode
                val focusStateRef = first as Ref.ObjectRef<Any?>

                // The tail's aggregate mask acts as a quick check on the whole chain, so the walk
                // is skipped when no node has bit 8.
                val chain = node.nodes
                // Bit 8 marks nodes that contribute to this pass.
                if ((chain.tail.aggregateMask and 8) != 0) {
                    var head = chain.head

                    // Walks the chain from head through next, descending into each head that has
                    // bit 8.
                    while (head != null) {
                        if ((head.kindSet and 8) != 0) {
                            var traversal: ChainNode? = head
                            var parked: NodeStack? = null

                            // Depth-first walk over one head's subtree, with parked holding
                            // branches still to visit.
                            while (traversal != null) {
                                if (traversal is ModifierNode) {
                                    // A focusable node replaces the Ref's element with a new,
                                    // enabled FocusState, so later nodes see the most recent one.
                                    if (traversal.isFocusable()) {
                                        val created = FocusState()
                                        focusStateRef.element = created
                                        created.enabled = true
                                    }

                                    if (traversal.wantsFocus()) {
                                        (focusStateRef.element as FocusState).flag = true
                                    }

                                    traversal.onFocus(focusStateRef.element as FocusState)
                                } else if ((traversal.kindSet and 8) != 0 && traversal is DelegatingNode) {
                                    // Counts the delegate's children that have bit 8. The first
                                    // child becomes the next node directly; a second child moves
                                    // both the pending first child and itself onto parked, and
                                    // later children are pushed as they are found.
                                    var candidate = traversal.child
                                    var focusableCount = 0

                                    while (candidate != null) {
                                        if ((candidate.kindSet and 8) != 0) {
                                            focusableCount++

                                            if (focusableCount == 1) {
                                                traversal = candidate
                                            } else {
                                                if (parked == null) {
                                                    // The stack is created only once a second matching
                                                    // child appears, starting with room for 16 nodes.
                                                    parked = NodeStack(arrayOfNulls<ChainNode>(16))
                                                }

                                                if (traversal != null) {
                                                    parked.push(traversal)
                                                    traversal = null
                                                }

                                                parked.push(candidate)
                                            }
                                        }

                                        candidate = candidate.sibling
                                    }

                                    // With exactly one matching child, the walk continues straight
                                    // into it without touching parked.
                                    if (focusableCount == 1) {
                                        continue
                                    }
                                }

                                // Otherwise the next node comes from the parked stack, which ends
                                // the walk when popStack has nothing left to give.
                                traversal = NodeUtil.popStack(parked)
                            }
                        }

                        head = head.next
                    }
                }
            }

            // Stores the node found for PlacementKey.ROOT in the shared Ref.
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = NodeUtil.findNode(
                    second as ValueReaderNode,
                    PlacementKey.ROOT,
                )
            }

            11 -> {
                first as PlaceableHolder
                second as PlaceState

                val scope = first.placeScope().placeableData?.scope
                    ?: (Analytics.owner(first.placeable) as AndroidViewHost).placementScope
                val slider = second.slider

                // Without a slider, the offset and alpha are placed through PlacementScope.
                if (slider == null) {
                    PlacementScope.place(
                        first.placeScope(),
                        second.offset,
                        second.alpha,
                    )
                } else {
                    // With a slider, the node's size is added to the offset on both axes; an
                    // offset of (10, 20) with a size of (100, 50) places at (110, 70).
                    val scopeNode = first.placeScope()
                    val offset = second.offset
                    val alpha = second.alpha
                    val packedSize = scopeNode.size
                    val packedOffset = IntOffset.y(offset)
                    // Offsets are packed with x in the high and y in the low 32 bits.
                    val adjustedOffset = packOffset(
                        (offset shr 32).toInt() + (packedSize shr 32).toInt(),

                        IntOffset.y(packedSize) + packedOffset,
                    )

                    scopeNode.place(
                        adjustedOffset,
                        alpha,
                        slider,
                    )
                }
            }

            else -> {
                // Any kind not listed above ends here, setting the bonus task's loading state and
                // recording task2bonus before logging the click.
                first as BonusTaskViewModel
                first.collectInScope(
                    BonusTaskLoadingState(true, null),
                )
                (second as RewardTracker).put("task2bonus")
                Analytics.log("click_task2_bonus")
            }
        }
    }
}
