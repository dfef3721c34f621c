package uinode

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import runtime.UiNodes

/** Static holder of ComposeUiNode.Companion's node constructor and setters. */
object NodeSetters {

    /** ComposeUiNode.Constructor. */
    @JvmField
    val nodeFactory: () -> Any = UiNodes.constructor

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val setKeyHash: Function2<Any, Int, Unit> = UiNodes.setCompositeKeyHash

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val setLocals: Function2<Any, CompositionLocalMap, Unit> = UiNodes.setCompositionLocalMap

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val setPolicy: Function2<Any, MeasurePolicy, Unit> = UiNodes.setMeasurePolicy
}
