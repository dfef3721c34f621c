/*
 * Shows a reward dialog that starts observing the withdraw view model's reward result as soon as
 * it enters composition. When the congratulations view is shown, it switches to the error dialog
 * after a timeout unless the shared dismissal flag is already set. RewardDialogContent receives
 * the same view model, scope and callbacks, and CongratulationsContent places the looping
 * animation above the titled badge.
 */
package app.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.analytics.Analytics
import app.tasks.launchTask
import app.tasks.trackTask
import app.ui.theme.CongratulationsTextColor
import app.withdraw.WithdrawViewModel
import app.withdraw.withdrawAnalytics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorbetix.step.R
import kotlinx.coroutines.delay
import org.koin.compose.koinInject

val congratulationsBlockAnalytics = Analytics.create()

@Composable
fun RewardNavigation(
    isCongratulationsVisible: Boolean,
    navUp: () -> Unit,
    popBackStack: () -> Unit,
    replaceToRewardedErrorDialog: () -> Unit,
) {

    val viewModel: WithdrawViewModel = koinInject()
    val coroutineScope = rememberCoroutineScope()

    // The flag survives recomposition, and the same MutableState object is passed to
    // observeRewardResult, so the timeout below acts only while it is still false.
    val isManuallyDismissed = remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once per entry into composition, so a later change of
    // isCongratulationsVisible does not restart it; the value from the first composition decides
    // whether the timeout runs.
    LaunchedEffect(Unit) {
        launchTask(
            trackTask(
                {
                    viewModel.observeRewardResult(
                        isCongratulationsVisible,
                        replaceToRewardedErrorDialog,
                        navUp,
                        isManuallyDismissed,
                    )
                },
                withdrawAnalytics,
            ),
            this,
        )
        // This check comes after the observer is launched, so the result is observed either way
        // and only the timeout is skipped.
        if (!isCongratulationsVisible) return@LaunchedEffect

        // Falls back to the error dialog when nothing was handled within 20 seconds
        delay(20_000L)
        if (!isManuallyDismissed.value) {
            isManuallyDismissed.value = true
            replaceToRewardedErrorDialog()
        }
    }

    // An empty onDismissRequest ignores back presses and taps outside, so the dialog closes only
    // through the navigation callbacks.
    Dialog(onDismissRequest = {}) {
        RewardDialogContent(
            isCongratulationsVisible,
            navUp,
            coroutineScope,
            popBackStack,
            viewModel,
        )
    }
}

@Composable
fun LottieBadge(
    modifier: Modifier = Modifier,
) {

    // The composition is null until the raw resource has loaded, so nothing is drawn before then,
    // and IterateForever then loops it.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.img_congratulations_start))

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        isPlaying = true
    )
}

@Composable
fun CongratulationsContent(
    modifier: Modifier = Modifier,
) {

    Box(
        modifier = modifier,
    ) {

        LottieBadge(
            modifier = Modifier.size(300.dp).align(Alignment.TopCenter)
        )

        Box(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 56.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.bg_badge_title),
                contentDescription = null
            )

            // The text is centred over the badge image, and its 5dp bottom padding lifts it
            // slightly above the image's centre.
            Text(
                text = stringResource(R.string.text_congratulations),
                modifier = Modifier.padding(
                    bottom = 5.dp
                ),
                color = CongratulationsTextColor,
                fontSize = 20.sp
            )
        }
    }
}
