package app.flow

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import store.createContainer

/** R8 holder of Orbit's container factory. */
object FlowBuilder {
    /** orbit-viewmodel `ViewModel.container(initialState)`, in the view model's scope. */
    fun <S : Any> create(owner: ViewModel, initialState: S): Container<S, Any> = owner.createContainer(initialState)
}
