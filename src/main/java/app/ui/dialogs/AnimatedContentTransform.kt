/*
 * Implements one (Any?) -> Any? function object whose behavior is fixed by caseIndex, with
 * producer supplying a value or a side effect. invoke dispatches on caseIndex, and cases 2 and 3
 * go on to buildTransform, which reads caseIndex again to choose between two SlideOffsets sets.
 * Any index without its own case returns producer's result unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER")
package app.ui.dialogs

import androidx.compose.animation.u5dd
import animation.ContentTransition
import animation.ContentTransitionScope
import animation.ContentTransitionScopeImpl
import helpers.UiHelpers
import items.ItemList
import offsets.SlideOffsets
import units.PackedValue

/**
 * Shared one-argument lambda; [caseIndex] selects what it does with [producer].
 */
class HomeScreen_Factory(
    val caseIndex: Int,
    val producer: () -> Any?,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // index of p0 in the produced list, or -1
                val s = producer() as ItemList
                val len = s.count()
                var index = 0
                while (index < len) {
                    if (s.itemAt(index) == p0) return index
                    index++
                }
                -1
            }
            // p0 is ignored here; the result is a new PackedValue built from the packed field of
            // the produced value.
            1 -> PackedValue((producer() as PackedValue).packed)
            2 -> buildTransform(p0 as ContentTransitionScope)
            3 -> buildTransform(p0 as ContentTransitionScope)
            4 -> {
                // The cast throws unless p0 is a Boolean, so producer runs only for Boolean
                // arguments.
                p0 as Boolean
                producer()
                Unit
            }
            5 -> {
                // Exact comparison after conversion: an Int 1 or a Double 1.0 runs producer, 0.999
                // does not, and a non-Number p0 throws.
                if ((p0 as Number).toFloat() == 1f) {
                    producer()
                }
                Unit
            }
            6 -> {
                val removedItemModel = p0 as PackedValue
                producer()
                Unit
            }
            else -> producer()
        }
    }

    fun buildTransform(scope: ContentTransitionScope): ContentTransition {
        when (caseIndex) {
            2 -> {
                val transitionScope = scope as ContentTransitionScopeImpl
                // An initial state of 3 and a target of 1 give true and select the OnDecrease
                // offsets, while 1 to 3, or equal states such as 2 to 2, select OnIncrease. States
                // that are not Ints throw.
                val goingForward = transitionScope.initialState as Int > transitionScope.targetState as Int
                if (goingForward) {
                    // producer runs only on this decreasing path, and its result is discarded.
                    producer()
                    return ContentTransition(
                        u5dd.㪁(SlideOffsets.firstEnterOnDecrease)
                            .plus(u5dd.ཙ(null, 3)),
                        u5dd.п(SlideOffsets.firstExitOnDecrease)
                            .plus(u5dd.㹒(null, 3)),
                    ).apply { sizeTransform = UiHelpers.sizeTransform(2) }
                }

                return ContentTransition(
                    u5dd.㪁(SlideOffsets.firstEnterOnIncrease)
                        .plus(u5dd.ཙ(null, 3)),
                    u5dd.п(SlideOffsets.firstExitOnIncrease)
                        .plus(u5dd.㹒(null, 3)),
                ).apply { sizeTransform = UiHelpers.sizeTransform(2) }
            }
            else -> {
                // Used for caseIndex 3 and for any other index except 2, with the same direction
                // rule applied to the second offset set.
                val transitionScope = scope as ContentTransitionScopeImpl
                val goingForward = transitionScope.initialState as Int > transitionScope.targetState as Int
                if (goingForward) {
                    producer()
                    return ContentTransition(
                        u5dd.㪁(SlideOffsets.secondEnterOnDecrease)
                            .plus(u5dd.ཙ(null, 3)),
                        u5dd.п(SlideOffsets.secondExitOnDecrease)
                            .plus(u5dd.㹒(null, 3)),
                    ).apply { sizeTransform = UiHelpers.sizeTransform(2) }
                }

                return ContentTransition(
                    u5dd.㪁(SlideOffsets.secondEnterOnIncrease)
                        .plus(u5dd.ཙ(null, 3)),
                    u5dd.п(SlideOffsets.secondExitOnIncrease)
                        .plus(u5dd.㹒(null, 3)),
                ).apply { sizeTransform = UiHelpers.sizeTransform(2) }
            }
        }
    }
}
