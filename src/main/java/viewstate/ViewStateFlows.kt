package viewstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/** orbit-viewmodel ViewModel.container: the view model's Orbit container, side effects of any type. */
fun <S : Any> ViewModel.createStateFlow(initial: S): Container<S, Any> = viewModelScope.container(initial)
