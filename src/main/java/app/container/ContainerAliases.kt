package app.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/** orbit-viewmodel ViewModel.container, with side effects of any type. */
fun <S : Any> ViewModel.defaultStore(initialState: S): Container<S, Any> = viewModelScope.container(initialState)
