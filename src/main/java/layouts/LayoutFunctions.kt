package layouts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Static holder of ui layout functions. */
object LayoutFunctions {

    /** Modifier.alpha(alpha). */
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** SubcomposeLayout(state, modifier, measurePolicy); bit 1 of [default] defaults the modifier. */
    @JvmStatic
    fun subcomposeLayout(
        state: SubcomposeLayoutState,
        modifier: Modifier?,
        measurePolicy: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        SubcomposeLayout(
            state,
            if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier,
            measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult,
        )
    }
}
