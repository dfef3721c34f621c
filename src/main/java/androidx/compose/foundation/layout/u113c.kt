/*
 * Wraps foundation-layout calls behind static methods that take sizes as Any, together with a bit
 * mask of defaulted arguments. The padding helpers convert each size with toDp, substituting 0 dp
 * wherever isDefault reports the bit set. The row/column helpers read parent data and weight, and
 * rebuild Constraints along the main axis given by an orientation number.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import runtime.composeIn
import runtime.isDefault
import runtime.toDp

/**
 * R8 holder of foundation-layout functions (PaddingKt, SpacerKt and the row/column measuring
 * helpers). Sizes come as Float, Int or Dp, as the decompiled callers pass them.
 */
@Suppress("FunctionName", "NonAsciiCharacters")
object u113c {

    /** Modifier.padding(horizontal, vertical); bit 0 of [mask] defaults horizontal, bit 1 vertical. */
    @JvmStatic
    fun ᇧ(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier = modifier.padding(
        if (isDefault(mask, 0)) Dp(0f) else toDp(horizontal),
        if (isDefault(mask, 1)) Dp(0f) else toDp(vertical),
    )

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun 䁑(modifier: Modifier, horizontal: Any, vertical: Any): Modifier =
        modifier.padding(toDp(horizontal), toDp(vertical))

    /** Modifier.padding(start, top, end, bottom); bits 0..3 of [mask] default each side to 0. */
    @JvmStatic
    fun 㖋(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier = modifier.padding(
        if (isDefault(mask, 0)) Dp(0f) else toDp(start),
        if (isDefault(mask, 1)) Dp(0f) else toDp(top),
        if (isDefault(mask, 2)) Dp(0f) else toDp(end),
        if (isDefault(mask, 3)) Dp(0f) else toDp(bottom),
    )

    /** Modifier.padding(all). */
    @JvmStatic
    fun ᄾ(modifier: Modifier, all: Any): Modifier = modifier.padding(toDp(all))

    /** Modifier.padding(paddingValues). */
    @JvmStatic
    fun ἅ(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Spacer(modifier). */
    @JvmStatic
    fun ཙ(modifier: Modifier, composer: Composer) {
        composeIn(composer) { Spacer(modifier) }
    }

    /** The row/column parent data of [measurable] (RowColumnImplKt.getRowColumnParentData). */
    @JvmStatic
    fun п(measurable: IntrinsicMeasurable): Any? = measurable.parentData

    /** The weight in row/column parent data, 0 when there is none (RowColumnImplKt.getWeight). */
    @JvmStatic
    fun ᰣ(parentData: Any?): Float =
        // RowColumnParentData is internal to the library, so its weight is read by name.
        parentData?.javaClass?.methods?.firstOrNull { it.name == "getWeight" }?.invoke(parentData) as? Float ?: 0.0f

    /**
     * OrientationIndependentConstraints(constraints).copy(mainAxisMin, mainAxisMax): bit 0 of
     * [mask] keeps the main-axis minimum, bit 1 the main-axis maximum.
     */
    @JvmStatic
    fun 㱫(constraints: Long, mainAxisMin: Int, mainAxisMax: Int, mask: Int): Constraints {
        // Unpacks the packed Long form of constraints. Width is treated as the main axis here. For
        // example, mask 1 keeps c.minWidth while mainAxisMax replaces maxWidth, and mask 3 returns
        // the input bounds unchanged.
        val c = Constraints(constraints)
        // Height bounds pass through untouched. Constraints requires non-negative bounds with min
        // not above max, so a mainAxisMin above the resulting maxWidth throws.
        return Constraints(
            if (isDefault(mask, 0)) c.minWidth else mainAxisMin,
            if (isDefault(mask, 1)) c.maxWidth else mainAxisMax,
            c.minHeight,
            c.maxHeight,
        )
    }

    /**
     * OrientationIndependentConstraints.toBoxConstraints(orientation), with the orientation as R8
     * unboxed it: 1 is Horizontal (main axis = width), 2 is Vertical.
     */
    @JvmStatic
    fun 㸫(constraints: Constraints, orientation: Int): Constraints =
        if (orientation == 1) constraints
        else Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth)
}
