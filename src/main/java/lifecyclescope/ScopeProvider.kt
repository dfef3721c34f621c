/*
 * Gives access to a ViewModel's coroutine scope as a static call.
 */
package lifecyclescope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the ViewModel's own scope, which is cancelled when the ViewModel is cleared.
 */
object ScopeProvider {
    /** lifecycle-viewmodel ViewModel.viewModelScope. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
