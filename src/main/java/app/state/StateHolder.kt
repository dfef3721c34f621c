/*
 * Holds an InitialState, built from the given integer, in Compose observable state.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateHolder(initialValue: Int) : Stateful {
    /**
     * Exposed as a plain Java field with no getter.
     */
    @JvmField
    val state: MutableState<InitialState> = mutableStateOf(InitialState(initialValue))
}
