package store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/** orbit-viewmodel ViewModel.container: the view model's Orbit container, side effects of any type. */
fun <S : Any> ViewModel.createContainer(initialState: S): Container<S, Any> = viewModelScope.container(initialState)

/** androidx DataStore of the Unity SDK's byte-string store ("gateway_cache.pb"). */
typealias GatewayCacheStore = datastore.ProtoDataStore
