package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import runtime.UiNodes

/** Static holder of ComposeUiNode.Companion's node constructor and setters. */
object NodeSetters {

    /** ComposeUiNode.Constructor. */
    @JvmField
    val CONSTRUCTOR: () -> Any = UiNodes.constructor

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val SET_KEY_HASH: Function2<Any, Int, Unit> = UiNodes.setCompositeKeyHash

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val SET_LOCALS: Function2<Any, CompositionLocalMap, Unit> = UiNodes.setCompositionLocalMap

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val SET_MEASURE_POLICY: Function2<Any, MeasurePolicy, Unit> = UiNodes.setMeasurePolicy

    /** ComposeUiNode.Constructor. */
    @JvmField
    val factory: () -> Any = UiNodes.constructor

    /** ComposeUiNode.Constructor. */
    @JvmField
    val nodeFactory: () -> Any = UiNodes.constructor

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val setCompositeKeyHash: Function2<Any, Int, Unit> = UiNodes.setCompositeKeyHash

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val setKeyHash: Function2<Any, Int, Unit> = UiNodes.setCompositeKeyHash

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val setLocalMap: Function2<Any, CompositionLocalMap, Unit> = UiNodes.setCompositionLocalMap

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val setLocals: Function2<Any, CompositionLocalMap, Unit> = UiNodes.setCompositionLocalMap

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = UiNodes.setMeasurePolicy
}
