/*
 * Captures every argument of Analytics.LazyList so the call can be replayed later through a
 * two-argument (composer, flags) function. The flags passed at call time are read but not used;
 * the stored values are sent instead.
 */
package lazylist

import arrangement.HorizontalArrangement
import arrangement.PaddingValues
import arrangement.VerticalArrangement
import changeflags.KTypeNullability
import gestures.ColumnScope
import runtime.Composer
import ui.HorizontalAlignment
import ui.Modifier
import ui.VerticalAlignment
import widgets.Analytics
import kotlin.jvm.internal.Lambda

/**
 * Each constructor value maps, in order, onto one Analytics.LazyList parameter, with the composer
 * inserted after contentSpec.
 */
class AnimatedEntryLambda(val itemSpec: Modifier,
                          val itemState: ScratchStateHolder,
                          val measureResult: PaddingValues,
                          val isLookahead: Boolean,
                          val isPlacing: Boolean,
                          val scope: ColumnScope,
                          val hasAnimation: Boolean,
                          val itemIndex: Int,
                          val alignment: HorizontalAlignment?,
                          val placementSpec: VerticalArrangement?,
                          val verticalArrangement: VerticalAlignment?,
                          val layoutScope: HorizontalArrangement?,
                          val contentSpec: Function1<Any?, Any?>,
                          val flags: Int,
                          val extraFlags: Int,
                          val sizeFlags: Int): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // flags gets bit 0 set before KTypeNullability.updateChangedFlags, so stored flags 6 are
        // converted as 7; extraFlags is converted unchanged and sizeFlags is passed raw.
        Analytics.LazyList(itemSpec, itemState, measureResult, isLookahead, isPlacing, scope, hasAnimation, itemIndex,
            alignment, placementSpec, verticalArrangement, layoutScope, contentSpec, composer,
            KTypeNullability.updateChangedFlags(flags or 1), KTypeNullability.updateChangedFlags(extraFlags), sizeFlags)
        return Unit
    }
}
