/*
 * A composable callback that draws one entry of the sign-in week. Kind 0 delegates to
 * dayRewardCell, and any other kind delegates to dayRewardItem. Both receive the same captured
 * count, today flag, start and end days, modifier and index.
 */
package app.wallet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.ChangedFlags
import java.time.DayOfWeek

class SignInWeekLambda(
    private val count: Int?,
    private val isToday: Boolean,
    private val startDay: DayOfWeek,
    private val endDay: DayOfWeek,
    private val modifier: Modifier,
    private val flags: Int,
    private val index: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed value given by the caller is handed to renderWeek, which does not use it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderWeek(composer, changed)
    }

    private fun renderWeek(composer: Composer, changed: Int): Unit = when (kind) {
        // Bit 0 of flags is forced on before ChangedFlags.update; for example, flags 6 becomes 7
        // and flags 7 stays 7.
        0 -> dayRewardCell(
            count = count,
            isToday = isToday,
            startDay = startDay,
            endDay = endDay,
            modifier = modifier,
            flags = ChangedFlags.update(flags or 1),
            index = index,
        )

        else -> dayRewardItem(
            count = count,
            isToday = isToday,
            startDay = startDay,
            endDay = endDay,
            modifier = modifier,
            flags = ChangedFlags.update(flags or 1),
            index = index,
        )
    }
}
