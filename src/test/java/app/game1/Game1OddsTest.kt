/*
 * Checks game 1's draw against the remote config defaults. Start-up runs through the androidx
 * provider, the view model comes from Koin as its definition builds it, and 2,000 draws are made
 * through the same play action the screen uses. Each prize's share must lie within 2.5 percentage
 * points of its configured percentage. This is checked first with the defaults, then with a
 * replaced config that gives two prizes an equal share.
 */
package app.game1

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.remote.loadRemoteConfigDefaults
import com.lorbetix.step.Game1Node
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Over 2,000 of the app's own draws, each prize comes out at its configured share. */
@RunWith(RobolectricTestRunner::class)
class Game1OddsTest {
    @Test
    fun drawsFollowTheConfiguredOdds() {
        // the app's start-up (its Koin), and game 1's view model as its definition builds it
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorbetix.step.androidx-startup")
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = GlobalContext.get().get<Game1ViewModel> { parametersOf(Game1Node.Game1Args(false)) }
        // A collector consumes the container's side effects for as long as the view model scope
        // lives, and the scope is cancelled at the end.
        viewModel.viewModelScope.launch { viewModel.container.sideEffectFlow.collect {} }
        // what the screen does as it starts: the wheel's prizes load; then 2,000 draws
        fun drawShares(): Map<Int, Double> {
            // Sending ON_START as the screen does makes the view model load the current prizes, so
            // the second call picks up the replaced config.
            LifecycleEventHandler(viewModel).invoke(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
            val draws = mutableListOf<Int>()
            // The 60 s wall-clock deadline covers all 2,000 draws of one call, not each draw.
            val end = System.currentTimeMillis() + 60_000
            while (draws.size < 2_000) {
                OnPlayRef(viewModel).invoke()
                // A draw has finished once busy turns true. Until then, the main looper is drained
                // so the draw's posted work runs.
                while (!viewModel.busy) {
                    check(System.currentTimeMillis() < end) { "no draw after ${draws.size}: ${viewModel.container.stateFlow.value}" }
                    shadowOf(Looper.getMainLooper()).idle()
                }
                draws += viewModel.lastAward!!
                // the wheel stopped: the next draw may start
                viewModel.busy = false
            }
            // Counts become percentages: for example, 1,800 draws of 1000 out of 2,000 give 90.0.
            return draws.groupingBy { it }.eachCount().mapValues { it.value * 100.0 / draws.size }
        }

        // the configured (remote config defaults) shares: 90, 5, 4 and 1 %
        val shares = drawShares()
        // A prize that never came out counts as 0.0, which fails unless its expected share is
        // within 2.5.
        listOf(1000 to 90.0, 2000 to 5.0, 3000 to 4.0, 5000 to 1.0).forEach { (coins, percent) ->
            assertEquals("share of $coins in $shares", percent, shares[coins] ?: 0.0, 2.5)
        }

        // two prizes with the same share (4 %) both come out
        loadRemoteConfigDefaults(
            ApplicationProvider.getApplicationContext(),
            replaced = mapOf("game1" to """{"award1_coins":1000,"award1_percentage":90,"award2_coins":2000,"award2_percentage":4,"award3_coins":3000,"award3_percentage":4,"award4_coins":5000,"award4_percentage":2,"award_multiplier":4,"play_times":8}"""),
        )
        // drawShares starts a new list, so these shares come from the replaced config only.
        val equalShares = drawShares()
        listOf(1000 to 90.0, 2000 to 4.0, 3000 to 4.0, 5000 to 2.0).forEach { (coins, percent) ->
            assertEquals("share of $coins in $equalShares", percent, equalShares[coins] ?: 0.0, 2.5)
        }
        viewModel.viewModelScope.cancel()
    }
}
