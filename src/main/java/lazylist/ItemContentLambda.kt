/*
 * Stores a target and its arguments so one of five composable calls can run later through a
 * two-argument (composer, flags) function. kind selects the target inside renderContent; every
 * invoke branch does the same work. The second invoke argument is not forwarded: the stored flags,
 * with bit 0 set, go through KTypeNullability.updateChangedFlags instead.
 */
package lazylist

import changeflags.KTypeNullability
import content.ContentModel
import app.luckywheel.LuckyWheelData
import app.ui.painter.Painter
import runtime.Composer
import scratch.ScratchItemViews
import ui.Modifier
import viewmodels.ScreenModel
import wheel.LuckyWheelViews
import widgets.Analytics
import kotlin.jvm.internal.Lambda

class ItemContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * For kind 0, arg0 is the item index and arg1 the flags; for the other kinds arg0 is the flags
     * and arg1 is passed raw as the last argument.
     */
    val arg0: Int
    val arg1: Int
    val kind: Int
    val owner: Any?
    val state: Any?

    constructor(arg0: Int, arg1: Int, kind: Int, owner: Any?, state: Any?) : super(2) {
        this.kind = kind
        this.owner = owner
        this.state = state
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Builds the kind 0 form, which calls Item on the provider with the index and paramState.
     */
    constructor(state: LazyListItemProvider, index: Int, paramState: Any?, desiredFlags: Int) : super(2) {
        kind = 0
        owner = state
        arg0 = index
        this.state = paramState
        arg1 = desiredFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0-> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            1-> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            2-> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            3-> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else-> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun renderContent(value: Composer, value2: Int) {
        // owner and state are cast per kind, so a kind that does not match the stored objects
        // fails with ClassCastException at render time.
        when (kind) {
            0-> {
                (owner as LazyListItemProvider).Item(arg0, state, value, KTypeNullability.updateChangedFlags(arg1 or 1))
            }
            1-> {
                // Kinds 1 to 3 share one shape: owner as the model, state as the Modifier,
                // converted arg0 flags, then arg1.
                LuckyWheelViews.LuckyWheel(owner as LuckyWheelData, state as Modifier, value, KTypeNullability.updateChangedFlags(arg0 or 1), arg1)
            }
            2-> {
                ScratchItemViews.ScratchItem(owner as Painter?, state as Modifier, value, KTypeNullability.updateChangedFlags(arg0 or 1), arg1)
            }
            3-> {
                Analytics.ContentItem(owner as ContentModel?, state as Modifier, value, KTypeNullability.updateChangedFlags(arg0 or 1), arg1)
            }
            else-> {
                app.jvm.ua0a.㟈(owner as ScreenModel?, state as androidx.lifecycle.u1b9d, value, KTypeNullability.updateChangedFlags(arg0 or 1), arg1)
            }
        }
    }
}
