/*
 * Draws the scratch-card game and wires it to WalletScreenViewModel: the state supplies the
 * balance, card state, cover patterns and remaining plays, and side effects open dialogs or reload
 * data. Pressing play resets the local drag total and calls startScratch. Dragging an IDLE card
 * adds up drag length until it reaches 60 percent of the card's width, and then onScratchCompleted
 * runs once. The balance is read again on every resume.
 */
package app.di3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.lorbetix.step.R
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent

/** How far a card must be scratched before it counts as revealed, as a share of its width. */
internal const val SCRATCH_REVEAL_SHARE = 0.6f

/**
 * The scratch-card screen of Game3Node (its first-commit screen and scratch view are not in the
 * tree): today's plays, the play button, and a card that reveals once scratched far enough.
 */
@Composable
fun Game3Screen(
    navUp: () -> Unit,
    openNoRemainingTimeDialog: (Int) -> Unit,
    openRewardedDialog: (Int, () -> Unit, () -> Unit) -> Unit,
) {
    val viewModel: WalletScreenViewModel = koinViewModel()
    // Recomposes on every state change; .value takes the current snapshot.
    val state = viewModel.collectAsState().value
    // Total drag length in pixels on the current card. It survives recomposition but lives in the
    // screen, not the view model.
    val scratched = remember { mutableFloatStateOf(0f) }
    // A round's end reloads plays and balance, and ScratchUtils rereads only the balance. A reward
    // opens the dialog with the offered coins and no-op callbacks, and running out of plays opens
    // the no-plays dialog.
    viewModel.collectSideEffect { event ->
        when (event) {
            is ScratchNode -> viewModel.load()
            is ScratchUtils -> viewModel.intent(transformer = FlowBuilder(viewModel))
            is ScratchRange -> openRewardedDialog(event.start, {}, {})
            is SubscriptionSource -> openNoRemainingTimeDialog(0)
        }
    }
    BackHandler(onBack = navUp)
    // the coins again on each resume, as game 1 does: a reward dialog pays while it is over the screen
    LifecycleResumeEffect(Unit) {
        viewModel.intent(transformer = FlowBuilder(viewModel))
        // LifecycleResumeEffect requires this pause-or-dispose result; nothing is undone on pause.
        onPauseOrDispose { }
    }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF6B3FD4)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows an empty string while walletCoins is null, until the balance has been read.
        Text("${state.walletCoins ?: ""}", color = Color.White, fontSize = 22.sp, modifier = Modifier.align(Alignment.End))
        Spacer(Modifier.height(24.dp))
        Box(Modifier.size(280.dp, 180.dp), contentAlignment = Alignment.Center) {
            when (state.scratchState) {
                // Example: with 3 patterns and 5 plays left, the cover is pattern 5 % 3 = 2, so
                // its colour changes as the count drops.
                ScratchState.IDLE -> Image(
                    painterResource(state.scratchPatterns[state.remaining.remainingTimes % state.scratchPatterns.size].drawable),
                    contentDescription = "scratch card",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                        // Keyed on Unit, so the detector lives as long as the image and reads the
                        // card's current size at each drag event.
                        detectDragGestures { _, drag ->
                            scratched.floatValue += drag.getDistance()
                            // Example: a card 840 px wide reveals once drags add up to 504 px, in
                            // any direction, since only the length of each step counts.
                            if (scratched.floatValue >= size.width * SCRATCH_REVEAL_SHARE) {
                                // Negative infinity keeps later drags on this card from reaching
                                // the threshold, so completion fires once per card until play
                                // resets the total.
                                scratched.floatValue = Float.NEGATIVE_INFINITY
                                viewModel.onScratchCompleted()
                            }
                        }
                    },
                )
                else -> Text(
                    "${viewModel.remoteConfigHelper.game3().award_coins}",
                    color = Color.White,
                    fontSize = 40.sp,
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.text_play),
            color = Color(0xFFFE5246),
            fontSize = 29.sp,
            modifier = Modifier.background(Color.White).clickable {
                // Resets before the draw so the next card's total starts at zero and can complete
                // again.
                scratched.floatValue = 0f
                viewModel.startScratch()
            }.padding(horizontal = 32.dp, vertical = 8.dp),
        )
        Spacer(Modifier.height(16.dp))
        // The count is appended straight after the localized label, with no separator added here.
        Text(stringResource(R.string.title_today_remaining_times) + state.remaining.remainingTimes, color = Color.White, fontSize = 21.sp)
    }
}
