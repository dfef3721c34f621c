/*
 * Replays a composable call for recomposition: invoke hands the Composer to dispatch, which uses
 * branch to pick one of four composables, casts the four captured values to that target's
 * parameter types in order, and passes the stored mask with its lowest bit set through
 * updateChangedFlags.
 */
package app.game1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.analytics.Analytics
import app.compose.bridge.Game2ClickResult
import app.di3.WalletScreenViewModel
import app.game2.Game2Args
import app.game2.ui.Game2Composables
import app.game2.ui.Game2ViewModel

// Recompose callback shared by several composables; branch selects which one is restarted.
@Suppress("UNCHECKED_CAST")
internal class DispatchLambda(
    private val c0: Any?,
    private val c1: Any?,
    private val c2: Any?,
    private val c3: Any?,
    private val mask: Int,
    private val branch: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = dispatch(p1, p2)

    fun dispatch(p1: Composer, p2: Int) {
        // Only 0, 1 and 2 are matched by value; every other branch value reaches the overlays
        // content.
        when (branch) {
            // Function and state arguments are cast with star projections, so only the outer type
            // is checked here, which is what the unchecked suppression covers.
            0 -> Game1Scaffold(
                c0 as () -> Unit,
                c1 as Game1ViewModel,
                c2 as Game1ViewState,
                c3 as MutableState<*>,
                p1,
                updateChangedFlags(mask or 1)
            )

            1 -> Game2Composables.ShowGameDialog(
                c0 as () -> Unit,
                c1 as Function1<*, *>,
                c2 as Function3<*, *, *, *>,
                c3 as Game2ViewModel,
                p1,
                updateChangedFlags(mask or 1)
            )

            2 -> OptimizedTopAppBar(
                c0 as () -> Unit,
                c1 as Function1<*, *>,
                c2 as Function3<*, *, *, *>,
                c3 as WalletScreenViewModel,
                p1,
                updateChangedFlags(mask or 1)
            )

            else -> Analytics.Game2OverlaysContent(
                c0 as Game2ClickResult,
                c1 as Any,
                c2 as Game2Args,
                c3 as Function3<*, *, *, *>,
                p1,
                updateChangedFlags(mask or 1)
            )
        }
    }
}
