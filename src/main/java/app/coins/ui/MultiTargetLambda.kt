/*
 * Replays one of four composable calls with a fresh Composer: dp chooses LabelRow, app.jvm.u4ab.㛪,
 * app.jvm.ua0a.㧳 or WithdrawScreen, and render casts diff and any to the types that target needs.
 * Some constructors fix dp and one takes it from the caller. The Int s is ignored, and changed
 * reaches each target through updateChangedFlags with its lowest bit set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.coins.ui

import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import com.lorbetix.step.ui.screen.withdraw.WithdrawScreen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.widgets.LabelRow
import kotlin.jvm.internal.Lambda

class MultiTargetLambda private constructor(
    @JvmField val dp: Int,
    @JvmField val value: Int,
    @JvmField val diff: Any,
    @JvmField val any: Any,
    @JvmField val size: Modifier,
    @JvmField val changed: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Sets dp to 3, which falls to the else branch of render and so reaches WithdrawScreen.
     */
    constructor(
        value: Int,
        diff: Function1<*, *>,
        any: Function3<*, *, *, *>,
        size: Modifier,
        changed: Int,
        mask: Int
    ) : this(3, value, diff, any, size, changed, mask)

    /**
     * The caller picks dp here: 0 expects diff to be a String, 2 expects a RedeemPictureData, and
     * both use any as the Function0.
     */
    constructor(
        diff: Any,
        value: Int,
        any: Function0<*>,
        size: Modifier,
        changed: Int,
        mask: Int,
        dp: Int
    ) : this(dp, value, diff, any, size, changed, mask)

    /**
     * Sets dp to 1, the branch that casts diff to List and any to DayStepsData.
     */
    constructor(
        diff: List<*>,
        any: DayStepsData,
        value: Int,
        size: Modifier,
        changed: Int,
        mask: Int
    ) : this(1, value, diff, any, size, changed, mask)

    override fun invoke(composer: Composer, s: Int) {
        when (dp) {
            0 -> render(composer, s)
            1 -> render(composer, s)
            2 -> render(composer, s)
            else -> render(composer, s)
        }
    }

    // Re-invokes the composable selected by dp with the stored arguments
    fun render(composer: Composer, s: Int) {
        when (dp) {
            0 -> LabelRow(diff as String, value, any as Function0<*>, size, composer, updateChangedFlags(changed or 1), mask)
            1 -> app.jvm.u4ab.㛪(diff as List<*>, any as DayStepsData, value, size, composer, updateChangedFlags(changed or 1), mask)
            2 -> app.jvm.ua0a.㧳(diff as RedeemPictureData, value, any as Function0<*>, size, composer, updateChangedFlags(changed or 1), mask)
            else -> WithdrawScreen(value, diff as Function1<*, *>, any as Function3<*, *, *, *>, size, composer, updateChangedFlags(changed or 1), mask)
        }
    }
}
