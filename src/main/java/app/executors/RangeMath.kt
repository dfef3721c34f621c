package app.executors

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/** R8-merged static holder of library top-level functions; each member names its real function. */
object RangeMath {
    /** lifecycle-viewmodel's `ViewModel.viewModelScope`. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.lifecycleViewModelScope

    /** Stroke.DefaultMiter: the default miter limit of a drawscope Stroke. */
    @JvmStatic
    val defaultValue: Float get() = androidx.compose.ui.graphics.drawscope.Stroke.DefaultMiter
}
