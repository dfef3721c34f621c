/*
 * Gives Java a static way to create an Orbit container for a ViewModel from its initial state,
 * with side effects typed as Any.
 */
package app.flow

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import store.createContainer

object FlowBuilder {
    /** Orbit's ViewModel container (orbit-viewmodel `container(initialState)`) of [host], starting at [initialState]. */
    @JvmStatic
    fun <S : Any> create(host: ViewModel, initialState: S): Container<S, Any> = host.createContainer(initialState)
}
