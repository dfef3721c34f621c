/*
 * Draws the two rating dialogs on a Surface. RatingDialog keeps the tapped star in a remembered
 * int and fills the stars up to it. It sends each tap down one of two paths chosen by the star
 * count, logging analytics events along the way. Its Later button closes through the same
 * onForceAppRate callback. RateOnFeedbackDialog logs one show event, then either opens the
 * feedback e-mail or closes.
 */
package app.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.Analytics
import app.jvm.AppUtilsKt
import com.lorbetix.step.R
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import org.koin.compose.koinInject

/**
 * The app's own rating dialog: five stars. Four or five open the app's page on Google Play and
 * close the dialog ([onForceAppRate]); fewer open the feedback dialog ([dialog]). Either way the
 * app asks no more (the rating-prompt count is set to 3). "Later" closes it.
 */
@Composable
fun RatingDialog(
    dialog: () -> Unit,
    onForceAppRate: () -> Unit,
    userOperateDataKv: UserOperateDataKv = koinInject(),
) {
    val context = LocalContext.current
    // The value is 0 until the first tap, so all five stars start hollow. It survives
    // recompositions only and is not saved.
    var rating by remember { mutableIntStateOf(0) }
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.rating_title), fontSize = 20.sp)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.rating_tips), fontSize = 15.sp)
            Row {
                // Stars are numbered 1 to 5; tapping star 3 sets rating to 3, and the check below
                // then fills stars 1 to 3.
                for (star in 1..5) {
                    TextButton(
                        onClick = {
                            Analytics.logEvent("rate_dialog_tapstar")
                            rating = star
                            if (star >= 4) {
                                AppUtilsKt.openUrl(context, "market://details?id=${context.packageName}")
                                onForceAppRate()
                            } else {
                                // A low rating opens the feedback dialog first, and the feedback
                                // event is logged after it.
                                dialog()
                                Analytics.logEvent("rate_dialog_feedback")
                            }
                            userOperateDataKv.setOpenRatingDialogTimes(3)
                        },
                        modifier = Modifier.semantics { contentDescription = "$star stars" },
                    ) {
                        Text(if (star <= rating) "★" else "☆", fontSize = 32.sp)
                    }
                }
            }
            // Later logs after closing and leaves the prompt count untouched, unlike a star tap.
            TextButton(onClick = {
                onForceAppRate()
                Analytics.logEvent("rate_dialog_later")
            }) { Text(stringResource(R.string.rating_later)) }
        }
    }
}

/** After a low rating: thanks, and Feedback composes an e-mail to the developers; then it closes ([onDismiss]). */
@Composable
fun RateOnFeedbackDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, the show event is logged once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { Analytics.logEvent("show_dialog_rate_feedback") }
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.rate_on_feedback_title), fontSize = 20.sp)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.rate_on_feedback_tips), fontSize = 15.sp)
            Spacer(Modifier.height(20.dp))
            // Starts the feedback e-mail first, then closes the dialog.
            Button(onClick = {
                AppUtilsKt.sendFeedbackEmail(context)
                onDismiss()
            }) { Text(stringResource(R.string.rating_feedback)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.rating_later)) }
        }
    }
}
