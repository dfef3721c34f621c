/*
 * Holds the home screen's Orbit state, starting from HomeState.Initial and optionally switching to
 * a tab chosen by the args.
 */
package step.home

import androidx.lifecycle.ViewModel
import com.lorbetix.step.HomeNode
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class HomeViewModel(args: HomeNode.HomeArgs) : ViewModel(), ContainerHost<HomeState, Nothing> {

    override val container = container<HomeState, Nothing>(HomeState.Initial)

    init {
        val tabIndex = args.tabIndex
        // A negative index keeps the initial screen. An index past the number of HomeScreenState
        // values throws.
        if (tabIndex > -1) {
            intent { reduce { state.copy(screen = HomeScreenState.values()[tabIndex]) } }
        }
    }
}
