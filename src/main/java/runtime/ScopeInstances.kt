/*
 * Makes foundation-layout's singleton RowScope and ColumnScope usable outside a Row or Column
 * lambda. Each object delegates the whole scope interface to the instance read by reflection, so
 * its members behave as the real scope's. It also adds weightOf and alignOf entry points, which
 * take the modifier as an ordinary first argument instead of a receiver.
 */
package runtime

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Reads the object's static INSTANCE field by class name. A missing class or field throws here,
 * and that fails the initialisation of whichever scope object calls it.
 */
private fun scopeInstance(name: String): Any =
    Class.forName("androidx.compose.foundation.layout.$name").getField("INSTANCE").get(null)!!

/**
 * foundation-layout's RowScopeInstance (internal to the library, so looked up by name), with its
 * scope modifiers also callable Java-style as `weight(modifier, weight, fill)`.
 */
object RowScopes : RowScope by scopeInstance("RowScopeInstance") as RowScope {

    /** RowScope's Modifier.weight(weight, fill). */
    @JvmName("weightOf")
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

    /** RowScope's Modifier.align(alignment). */
    @JvmName("alignOf")
    fun align(modifier: Modifier, alignment: Alignment.Vertical): Modifier = modifier.align(alignment)
}

/**
 * foundation-layout's ColumnScopeInstance (internal to the library, so looked up by name), with its
 * scope modifiers also callable Java-style as `weight(modifier, weight, fill)`.
 */
object ColumnScopes : ColumnScope by scopeInstance("ColumnScopeInstance") as ColumnScope {

    /** ColumnScope's Modifier.weight(weight, fill). */
    @JvmName("weightOf")
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

    /** ColumnScope's Modifier.align(alignment). */
    @JvmName("alignOf")
    fun align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = modifier.align(alignment)
}
