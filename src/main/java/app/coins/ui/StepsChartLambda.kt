/*
 * Keeps every argument of one StepsCard call so Compose can call it again with a new Composer. The
 * Int s given to invoke is not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.coins.ui

import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class StepsChartLambda(
    @JvmField val dp: DayStepsData,
    @JvmField val diff: Int,
    @JvmField val size: Float,
    @JvmField val stepsCard: Float,
    @JvmField val day: Float,
    @JvmField val number: Long,
    @JvmField val timestamp: MeasurementUnit,
    @JvmField val modifier: Function1<*, *>,
    @JvmField val len: Function1<*, *>,
    @JvmField val duration: Modifier,
    @JvmField val boolean: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, s: Int) {
        // The field boolean carries the changed flags despite its name: its lowest bit is set
        // before updateChangedFlags, while mask passes through untouched.
        StepsCard(dp, diff, size, stepsCard, day, number, timestamp, modifier, len, duration, composer, updateChangedFlags(boolean or 1), mask)
    }
}
