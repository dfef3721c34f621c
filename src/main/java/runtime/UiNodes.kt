/*
 * Reads ComposeUiNode's node factory and property setters once, by reflection, and keeps them as
 * plain function values. A caller makes a node with constructor and then applies the setters to
 * it. Each setter takes the node, typed Any, as its first argument.
 */
package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * ComposeUiNode.Companion's node constructor and setters, for decompiled code that emits layout
 * nodes itself. ComposeUiNode is @PublishedApi internal, so Kotlin code reads them by name.
 */
@Suppress("UNCHECKED_CAST")
internal object UiNodes {
    /**
     * Resolved when UiNodes is first used. Every property below depends on it, so a missing class
     * fails the whole object rather than a single setter.
     */
    private val companion: Any =
        Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)

    /**
     * Calls the property's JVM getter by name with no arguments. The casts on the results are
     * unchecked, so a wrong argument type shows up only when the function is invoked.
     */
    private fun get(getter: String): Any = companion.javaClass.getMethod(getter).invoke(companion)!!

    /** ComposeUiNode.Constructor. */
    val constructor: () -> Any = get("getConstructor") as () -> Any

    /** ComposeUiNode.SetMeasurePolicy. */
    val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> =
        get("getSetMeasurePolicy") as Function2<Any, MeasurePolicy, Unit>

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    val setCompositionLocalMap: Function2<Any, CompositionLocalMap, Unit> =
        get("getSetResolvedCompositionLocals") as Function2<Any, CompositionLocalMap, Unit>

    /** ComposeUiNode.SetCompositeKeyHash. */
    val setCompositeKeyHash: Function2<Any, Int, Unit> = get("getSetCompositeKeyHash") as Function2<Any, Int, Unit>

    /** ComposeUiNode.SetModifier. */
    val setModifier: Function2<Any, Modifier, Unit> = get("getSetModifier") as Function2<Any, Modifier, Unit>
}
