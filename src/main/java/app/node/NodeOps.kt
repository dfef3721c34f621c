package app.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import runtime.UiNodes

/** Static holder of ComposeUiNode.Companion's node constructor and setters. */
object NodeOps {

    /** ComposeUiNode.Constructor. */
    @JvmField
    val factory: () -> Any = UiNodes.constructor

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val setKeyHash: Function2<Any, Int, Unit> = UiNodes.setCompositeKeyHash

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val setLocalMap: Function2<Any, CompositionLocalMap, Unit> = UiNodes.setCompositionLocalMap

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = UiNodes.setMeasurePolicy
}
