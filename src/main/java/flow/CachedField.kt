package flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/** orbit-viewmodel ViewModel.container for [host], side effects of any type. */
fun <S : Any> cachedField(host: ViewModel, initialState: S): Container<S, Any> = host.viewModelScope.container(initialState)
