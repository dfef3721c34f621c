/*
 * Sign-in dialog state, its close effect and the current weekday. today reads the clock and the
 * system zone on every call, so a dialog open across midnight gets the new day on its next call.
 */
package app.checkin

import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The sign-in dialog's state: whether its rewarded ad is loading. */
data class Game2ClickResult(val loading: Boolean) {
    companion object {
        val initial = Game2ClickResult(loading = false)
    }
}

/** Side effect: close the dialog. */
object DismissDialog

/** Today's weekday in the system zone, the day a sign-in marks. */
fun today(): DayOfWeek = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
