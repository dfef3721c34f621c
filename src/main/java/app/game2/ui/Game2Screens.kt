/*
 * Draws the slot machine's three reels and a coins chip, and offers a hook that runs a block on
 * every resume. The reels read the view model's state. When playing turns true, a launched effect
 * advances a frame counter for the spin time and then calls onStopped to finish the play. While
 * the reels spin, each reel's symbol is shifted by the frame and by its position, and once they
 * stop each reel shows its drawn index.
 */
package app.game2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.welvevan.AdManager
import app.welvevan.launchAd
import com.lorbetix.step.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState

// The slot machine's own composables that the release build dropped: the reels, the coins chip
// and the resume hook the game-2 screen (Game2Composables) calls.

/** How long the reels spin before they stop on the drawn line. */
internal const val REELS_SPIN_MILLIS = 1_500L

/** The game-2 screen's helpers, called as `ModuleScope.x` by Game2Composables. */
interface Game2ScreenParts {
    /** Runs [block] each time the screen resumes (lifecycle-compose LifecycleResumeEffect). */
    @Composable
    fun onResume(block: () -> Unit) {
        // rememberUpdatedState lets the resume effect, which is keyed on Unit and so started only
        // once, call the latest block rather than the first one.
        val current by rememberUpdatedState(block)
        LifecycleResumeEffect(Unit) {
            current()
            // Nothing is undone on pause or dispose. The empty block is there only because
            // LifecycleResumeEffect requires one.
            onPauseOrDispose { }
        }
    }

    /** The wallet's coins ([step]) of [gameName]'s screen. */
    @Composable
    fun showAd(gameName: String, step: Int, onAd: () -> Unit, modifier: Modifier, showBanner: Boolean, textColor: Color) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.img_game2_coin_front_1), null, Modifier.size(28.dp))
            Text("$step", color = textColor, fontSize = 22.sp, modifier = Modifier.padding(start = 6.dp))
        }
    }
}

/** The slot machine's reels and its coins indicator. */
object SlotMachine {
    /** The coins indicator of the exchange chip. */
    const val NO_3 = 3

    /**
     * There are six images for the six reel values. The modulo applied at draw time keeps any
     * index inside this list.
     */
    private val symbols = listOf(
        R.drawable.img_game2_coin_front_1, R.drawable.img_game2_coin_front_2, R.drawable.img_lkw_coin_1,
        R.drawable.img_lkw_coin_2, R.drawable.img_lkw_coin_3, R.drawable.img_lkw_coin_4,
    )

    /**
     * The three reels: while a play runs they spin for [REELS_SPIN_MILLIS], then stop on the drawn
     * line and [onStopped] finishes the play.
     */
    @Composable
    fun draw(openDialog: (Int) -> Unit, onStopped: () -> Unit, modifier: Modifier) {
        val viewModel: Game2ViewModel = koinViewModel()
        val state: State<Game2ViewState> = viewModel.collectAsState()
        val playing = state.value.playing
        var frame by androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        // Keying on playing restarts the effect on every change. When playing turns false, the
        // running loop is cancelled and the new run returns at once.
        LaunchedEffect(playing) {
            if (!playing) return@LaunchedEffect
            // With 1,500 ms of spin and an 80 ms delay, frame advances about 19 times before
            // onStopped runs.
            val end = System.currentTimeMillis() + REELS_SPIN_MILLIS
            while (System.currentTimeMillis() < end) {
                frame++
                delay(80)
            }
            onStopped()
        }
        // Before any draw the reels show symbols 0, 1 and 2.
        val line = (state.value.result as? DoPlay)?.selectionIndexes ?: listOf(0, 1, 2)
        Row(modifier, horizontalArrangement = Arrangement.Center) {
            line.forEachIndexed { reel, index ->
                val shown = if (playing) (index + frame + reel) % REEL_SYMBOLS else index
                Box(Modifier.padding(6.dp).size(64.dp), contentAlignment = Alignment.Center) {
                    Image(painterResource(symbols[shown % symbols.size]), null, Modifier.size(56.dp))
                }
            }
        }
    }

    /** The coins indicator [kind] of the panel's bottom row: nothing more is drawn for game 2. */
    @Composable
    fun indicator(kind: Int, modifier: Modifier) = Unit
}

/** Shows the exit interstitial, then runs [onDone]. */
fun AdManager.showInterstitial(onDone: () -> Unit) = launchAd("game2_exit", onDone)
