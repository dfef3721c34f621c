/*
 * One lambda class serves four bodies chosen by kind: placing scrolled content, dispatching a
 * nested scroll, pruning a recompose scope's stale tracked instances, and reducing a game UI
 * state. Each body reads owner, offset and param differently, as noted per field. The second
 * constructor fixes kind at 3, so that path always reaches the state-reducing branch. The pruning
 * branch walks the open-addressed table's control bytes eight at a time and removes every entry
 * whose stored token differs from offset.
 */
package app.ui.compose

import game.GameStage
import game.GameUiState
import game.GameViewModel
import geometry.PackedOffset
import kotlin.jvm.internal.Lambda
import measure.PlacedItem
import measure.PlacementArea
import reducer.ReduceScope
import resources.ResourceUtil
import runtime.CompositionCore
import runtime.CompositionRef
import runtime.DerivedValue
import runtime.RecomposeScopeState
import scrolling.ScrollAxis
import scrolling.ScrollDispatcher
import scrolling.ScrollTarget
import session.SessionInfo
import tables.ObjectIntTable
import util.ComposeUtil

/** One-argument lambda body shared by several call sites; [kind] selects the body. */
class ReducerLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * 0 places content, 1 dispatches a scroll, 2 prunes tracked instances, and 3 or any other
     * value reduces the game state.
     */
    @JvmField
    val kind: Int

    /**
     * ScrollLayoutNode for kind 0, ScrollDispatcher for kind 1, RecomposeScopeState for kind 2,
     * GameViewModel otherwise.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val offset: Int

    /**
     * PlacedItem for kind 0, ScrollTarget for kind 1, the ObjectIntTable of tracked instances for
     * kind 2, SessionInfo otherwise.
     */
    @JvmField
    val param: Any?

    constructor(offset: Int, owner: Any?, param: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
        this.offset = offset
        this.param = param
    }

    /**
     * Always builds the reducing body, with offset passed on to the repository lookup.
     */
    constructor(owner: GameViewModel, param: SessionInfo, offset: Int) : super(1) {
        this.kind = 3
        this.owner = owner
        this.param = param
        this.offset = offset
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Places the content shifted by the clamped scroll value
                val placement = p1 as PlacementArea?
                val node = owner as ScrollLayoutNode
                // Here offset is the maximum scroll: with offset 100 and value 30, a normal layout
                // shifts by -30 and a reversed one by -70; a value of 150 clamps to 100, giving
                // -100 or 0.
                val clamped = ResourceUtil.coerceIn(node.scrollState.currentValue(), 0, offset)
                val shift = if (node.reversed) clamped - offset else -clamped
                val vertical = node.vertical
                val x = if (vertical) 0 else shift
                val y = if (!vertical) 0 else shift
                PlacementArea.placeRelative(placement, param as PlacedItem?, x, y)
                return Unit
            }

            1 -> {
                // Pre-scroll by the parent, scroll along the axis, then post-scroll the rest
                val available = (p1 as PackedOffset).packed
                val dispatcher = owner as ScrollDispatcher
                val parent = dispatcher.nestedDispatcher.parentHandler()
                val preConsumed = if (parent != null) {
                    // Offset is passed to the parent as its first argument; with no parent nothing
                    // is pre-consumed.
                    parent.preScroll(offset, available)
                } else {
                    PackedOffset.zero
                }
                val remaining = PackedOffset.minus(available, preConsumed)
                val axis = dispatcher.orientation
                val horizontal = ScrollAxis.Horizontal
                // The mask keeps only the component on the dispatcher's axis, so a vertical
                // dispatcher with (7, 40) left passes (0, 40).
                val axisMask = if (axis == horizontal) 1 else 2
                var axisDelta = ComposeUtil.offsetOf(
                    if ((axisMask and 1) != 0) PackedOffset.x(remaining) else 0.0f,
                    if ((axisMask and 2) != 0) PackedOffset.y(remaining) else 0.0f
                )
                // Reversed scrolling negates the delta before consumption and negates the consumed
                // amount back afterwards, so the result stays in the caller's direction.
                if (dispatcher.reverseDirection) {
                    axisDelta = PackedOffset.times(axisDelta, -1.0f)
                }
                val delta = if (dispatcher.orientation == horizontal) PackedOffset.x(axisDelta) else PackedOffset.y(axisDelta)
                // The target consumes a single float, which toOffset turns back into an offset on
                // the axis.
                var consumed = dispatcher.toOffset((param as ScrollTarget).consume(delta))
                if (dispatcher.reverseDirection) {
                    consumed = PackedOffset.times(consumed, -1.0f)
                }
                val left = PackedOffset.minus(remaining, consumed)
                val postConsumed = dispatcher.nestedDispatcher.dispatchPostScroll(offset, consumed, left)
                // Example: 50 available vertically, 10 taken by the parent, 40 consumed here, and
                // 0 in post-scroll gives a total of 50.
                val total = PackedOffset.plus(PackedOffset.plus(preConsumed, consumed), postConsumed)
                return PackedOffset(total)
            }

            2 -> {
                // Drops tracked instances whose token no longer matches the current one
                val composition = p1 as CompositionRef?
                val scope = owner as RecomposeScopeState
                // Pruning only runs when the scope's token still equals offset, the table passed
                // in is still the scope's tracked set, and the composition is a CompositionCore.
                if (scope.currentToken == offset) {
                    val instances = param as ObjectIntTable?
                    if (instances == scope.trackedInstances && composition is CompositionCore) {
                        val metadata = instances!!.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Each Long holds eight control bytes; this test skips a group in
                                // which no byte marks a full slot.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex the count is 8; at i equal to
                                    // lastIndex, (0).inv() ushr 31 is 1, so only 7 bytes are read.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // A control byte below 128 marks a full slot; its
                                            // entry sits at group index times 8 plus the byte
                                            // position.
                                            val index = (i shl 3) + j
                                            val key = instances.keys[index]
                                            // An entry is stale when the token stored with it
                                            // differs from the current one.
                                            val stale = instances.values[index] != offset
                                            if (stale) {
                                                composition.observations.remove(key, scope)
                                                val derived = key as? DerivedValue
                                                if (derived != null) {
                                                    // A derived value's own bookkeeping is dropped only
                                                    // when no observation of it remains, and the
                                                    // dependency set is cleared to null once empty.
                                                    if (!composition.observations.contains(derived)) {
                                                        composition.derivedStates.removeScope(derived)
                                                    }
                                                    val dependencies = scope.trackedDependencies
                                                    if (dependencies != null) {
                                                        dependencies.remove(derived)
                                                        if (dependencies.size == 0) {
                                                            scope.trackedDependencies = null
                                                        }
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                // Removal happens after the bookkeeping above, while
                                                // the key is still readable from the table.
                                                instances.removeAt(index)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // An emptied table is released from the scope rather than kept as an empty
                        // set.
                        if (instances.size == 0) {
                            scope.trackedInstances = null
                        }
                    }
                }
                return Unit
            }

            else -> {
                val reduceScope = p1 as ReduceScope
                // Copies the current state with the default stage and the remaining count from the
                // repository for this session id and offset; 58 is passed as the copy's final
                // argument.
                return GameUiState.copy(
                    reduceScope.state as GameUiState?, GameStage.defaultStage, null,
                    (owner as GameViewModel).repository.getGame3Remaining((param as SessionInfo).id(), offset), null, false, 58
                )
            }
        }
    }
}
