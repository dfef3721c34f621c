/*
 * Converts the current time to a local date-time in the system default zone. It then fetches the
 * sign-in record for that weekday and emits SignedIn with the flag for that day.
 */
package steps

import app.proxy.CoroutineHelper
import com.lorbetix.step.androidplatform.CurrentTime
import java.time.DayOfWeek
import kotlinx.datetime.TimeZone

/**
 * 更新签到状态。
 */
class SignInStateUpdater(val viewModel: StepsViewModel) {
    suspend operator fun invoke(syntax: IntentSyntax) {
        val now = CurrentTime.now()
        // The weekday comes from the device zone, so near midnight it follows local time, not UTC.
        val dayOfWeek =
            CoroutineHelper.toLocalDateTime(now, TimeZone.currentSystemDefault()).dayOfWeek
        val signInRecord = viewModel.walletBizKv.getSignIn(dayOfWeek)
        // Each weekday reads its own field, for example WEDNESDAY reads signInRecord.wed. All
        // seven values are covered, so isSigned is always assigned.
        val isSigned = when (dayOfWeek) {
            DayOfWeek.SUNDAY -> signInRecord.sun
            DayOfWeek.MONDAY -> signInRecord.mon
            DayOfWeek.TUESDAY -> signInRecord.tue
            DayOfWeek.WEDNESDAY -> signInRecord.wed
            DayOfWeek.THURSDAY -> signInRecord.thu
            DayOfWeek.FRIDAY -> signInRecord.fri
            DayOfWeek.SATURDAY -> signInRecord.sat
        }
        syntax.emit(SignedIn(viewModel, isSigned))
    }
}
