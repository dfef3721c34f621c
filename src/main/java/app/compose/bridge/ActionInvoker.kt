/*
 * Re-invokes one of eight calls with five captured arguments when called with a composer and an
 * int. invoke unpacks those two values and passes them to dispatch, which picks the target by
 * caseIndex. Each branch casts the argument slots back to the types its target expects, so the
 * slot layout set at construction must match the branch. A wrong type throws ClassCastException,
 * while nulls pass through. The secondary constructors move their named parameters into slots so
 * that the matching branch restores the original order.
 */
package app.compose.bridge

import app.ads.RewardRepository
import app.ads.RewardSettings
import app.proxy.CoroutineHelper
import app.feedback.RewardCallbacks
import app.graphics.TintSpec
import app.image.ImageSource
import app.list.ListLayoutSpec
import app.list.ScrollPosition
import app.navigation.Navigator
import app.rewards.GuardianProxy
import app.runtime.KTypeNullability
import app.selection.SelectionModel
import app.state.UiComposer
import app.store.PreferenceStore
import app.ui.ElementModifier
import app.ui.dialogs.Analytics
import com.lorbetix.step.GameRewardedArgs
import kotlin.jvm.internal.Lambda

/**
 * `ActionInvoker` — (composer, changed) function that re-invokes one of several
 * composable calls with its captured arguments; the call is selected by [caseIndex].
 */
class ActionInvoker(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val flags: Int,
    val mask: Int,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The slots become arg0=onAction, arg1=modifier, arg2=image, arg3=title and arg4=tint; branch
     * 4 reads title back from arg3 and passes it first.
     */
    constructor(title: String?, onAction: u7e9.u113c?, modifier: ElementModifier?, image: ImageSource?, tint: TintSpec?, flags: Int, mask: Int) :
        this(onAction, modifier, image, title, tint, flags, mask, 4)

    /**
     * Content goes into arg4 and the three functions into arg0, arg2 and arg3; branch 2 passes
     * arg4 first, then the modifier, then the functions, which restores the parameter order.
     */
    constructor(content: u7e9.u31af?, modifier: ElementModifier?, first: Function1<Any?, Any?>?, second: Function1<Any?, Any?>?, third: Function1<Any?, Any?>?, flags: Int, mask: Int) :
        this(first, modifier, second, third, content, flags, mask, 2)

    /**
     * Case 7 has no explicit branch and is handled by else, which reads the modifier from arg1 and
     * passes it after the three callbacks.
     */
    constructor(selection: SelectionModel?, onSelect: Function1<Any?, Any?>?, onConfirm: u7e9.u113c?, onDismiss: u7e9.u113c?, modifier: ElementModifier?, flags: Int, mask: Int) :
        this(selection, modifier, onSelect, onConfirm, onDismiss, flags, mask, 7)

    /**
     * p2 must be a Number; its int value reaches dispatch, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as UiComposer).dispatch((p2 as Number).toInt())
        return Unit
    }

    /**
     * Every branch passes fromBits(flags or 1), so the lowest bit is always set: flags 0 gives 1
     * and flags 6 gives 7. mask is forwarded unchanged.
     */
    fun UiComposer.dispatch(p2: Int): Unit = when (caseIndex) {
        0 -> Analytics.logEvent(
            arg0,
            arg1 as ElementModifier?,
            arg2 as ListLayoutSpec?,
            arg3 as String?,
            arg4 as u7e9.u31af?,
            this,
            KTypeNullability.fromBits(flags or 1),
            mask,
        )
        1 -> Analytics.track(
            arg0 as ScrollPosition?, arg1 as ElementModifier?, arg2 as ListLayoutSpec?, arg3 as Function1<Any?, Any?>?, arg4 as u7e9.u31af?, this, KTypeNullability.fromBits(flags or 1), mask)
        2 -> CoroutineHelper.track(
            arg4 as u7e9.u31af?, arg1 as ElementModifier?, arg0 as Function1<Any?, Any?>?, arg2 as Function1<Any?, Any?>?, arg3 as Function1<Any?, Any?>?, this, KTypeNullability.fromBits(flags or 1), mask)
        3 -> CoroutineHelper.track2(
            arg0 as Function1<Any?, Any?>?, arg1 as ElementModifier?, arg2 as Function1<Any?, Any?>?, arg3 as Function1<Any?, Any?>?, arg4 as Function1<Any?, Any?>?, this, KTypeNullability.fromBits(flags or 1), mask)
        4 -> Analytics.logScreen(
            arg3 as String?, arg0 as u7e9.u113c?, arg1 as ElementModifier?, arg2 as ImageSource?, arg4 as TintSpec?, this, KTypeNullability.fromBits(flags or 1), mask)
        // Cases 5 and 6 hold a non-modifier value in arg1, unlike the other branches.
        5 -> GuardianProxy.track(
            arg0 as GameRewardedArgs?, arg1 as u7e9.u113c?, arg2 as Navigator?, arg3 as RewardSettings?, arg4 as RewardCallbacks?, this, KTypeNullability.fromBits(flags or 1), mask)
        6 -> app.jvm.u4ab.ᠧ(
            arg0 as u7e9.u113c?, arg1 as RewardRepository?, arg2 as Navigator?, arg3 as RewardSettings?, arg4 as PreferenceStore?, this, KTypeNullability.fromBits(flags or 1), mask)
        else -> app.jvm.u4ab.ᙆ(
            arg0 as SelectionModel?, arg2 as Function1<Any?, Any?>?, arg3 as u7e9.u113c?, arg4 as u7e9.u113c?, arg1 as ElementModifier?, this, KTypeNullability.fromBits(flags or 1), mask)
    }
}
