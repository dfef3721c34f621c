package app.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/** kotlinx MutableStateFlow. */
typealias MutableValueFlow<T> = MutableStateFlow<T>

/** Compose ProduceStateScope: the state a produceState block writes (a MutableState and a CoroutineScope). */
typealias MutableValueState = ProduceStateScope<Any?>

/** Compose State. */
typealias ValueState = State<Any?>

/** Compose Composer. */
typealias UiComposer = Composer

/** Orbit Container of a view model, with side effects of any type. */
typealias StateStore<S> = Container<S, Any>

/** orbit-viewmodel ViewModel.container for [scopeOwner]. */
fun <S : Any, SE : Any> createStore(scopeOwner: ViewModel, initialState: S): Container<S, SE> =
    scopeOwner.viewModelScope.container(initialState)

/** Orbit containers of view models. */
object StateFlows {
    /** orbit-viewmodel ViewModel.container for [host]. */
    @JvmStatic
    fun <S : Any, SE : Any> stateIn(host: ViewModel, initialState: S): Container<S, SE> =
        host.viewModelScope.container(initialState)
}
