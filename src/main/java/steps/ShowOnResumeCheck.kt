/*
 * Runs after the home screen resumes and decides whether to send AdShowState. It waits briefly and
 * requires that the screen is still resumed and the main activity has focus. It then checks
 * today's weekday sign-in flag. The ad state is sent only when today is not yet signed in and the
 * app was first launched at least a day earlier.
 */
package steps

import androidx.lifecycle.Lifecycle
import app.dialogs.NavigationHost
import com.lorbetix.step.MainActivity
import com.lorbetix.step.androidplatform.AsyncUtils
import java.time.DayOfWeek
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.delay
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * 首页onResume广播时
 */
internal suspend fun showOnResumeCheck(
    viewModel: StepsViewModel,
    lifecycle: EntryValue<Lifecycle.Event?>,
) {
    // After 400 ms it returns unless the latest event is still ON_RESUME, so a resume quickly
    // followed by a pause does nothing.
    delay(400)
    if (lifecycle.value != Lifecycle.Event.ON_RESUME) {
        return
    }

    val focus = MainActivity.focusState.awaitFocus()
    // Only an exact true passes; false or null both return.
    if (focus != true) {
        return
    }

    viewModel.collectInScope {
        val day = AsyncUtils.awaitLatest().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        val signInData = viewModel.walletBizKv.getSignIn(day)
        // Only today's flag is checked; for example, on a Wednesday only signInData.wed decides.
        val isSignedIn = when (day) {
            DayOfWeek.SUNDAY -> signInData.sun
            DayOfWeek.MONDAY -> signInData.mon
            DayOfWeek.TUESDAY -> signInData.tue
            DayOfWeek.WEDNESDAY -> signInData.wed
            DayOfWeek.THURSDAY -> signInData.thu
            DayOfWeek.FRIDAY -> signInData.fri
            DayOfWeek.SATURDAY -> signInData.sat
        }
        if (!isSignedIn) {
            val firstTimeLaunchAppInstant =
                viewModel.userOperateDataKv.firstTimeLaunchAppInstant
            val entryScopeName = NavigationHost.navController?.backStack?.value.toString()

            // The check compares dates only. For example, a first launch on day 10 allows the ad
            // from day 11, and a null launch instant never allows it.
            if (firstTimeLaunchAppInstant != null && //已经安装了一整天
                firstTimeLaunchAppInstant.toDate().plus(1.days)
                    .compareTo(Analytics.now().toDate()) <= 0
            ) {
                send(StepsViewState.AdShowState)
            }
        }
    }
}
