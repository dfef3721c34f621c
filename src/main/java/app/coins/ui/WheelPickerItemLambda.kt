/*
 * Supplies the composable content for each wheel item and is called with the item scope, the
 * index, the composer and an int mask.
 */
package app.coins.ui

import actions.QuadFunction
import kotlin.jvm.internal.Lambda
import material.TextStyleLocals
import material.TextStyles
import material.Texts
import runtime.Composer
import runtime.ComposerImpl
import style.TextLook
import textlayout.TextAlignment
import wheel.WheelItemScope
import wheel.WheelState

/**
 * Item text for the wheel picker: the current index is drawn in [selectedColor],
 * all others in [unselectedColor], showing the index shifted by [offset].
 */
class WheelPickerItemLambda(
    val wheelState: WheelState,
    val selectedColor: Long,
    val unselectedColor: Long,
    val offset: Int,
) : Lambda<Any?>(4), QuadFunction {
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The scope is only cast to check its type, and the fourth argument is converted but
        // unused.
        p1 as WheelItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        (p4 as Number).toInt()
        val stylesKey = TextStyleLocals.LOCAL_STYLES
        // The colour is applied on top of the base style consumed from LOCAL_STYLES through the
        // composer.
        val baseStyle = ((composer as ComposerImpl).consume(stylesKey) as TextStyles).baseStyle
        val style = TextLook.derive(
            0, 16777214, if (index == wheelState.currentIndex()) selectedColor else unselectedColor, 0L, 0L, 0L, null,
            baseStyle, null, null, null
        )
        // With offset 1, index 0 shows "1"; if currentIndex is 4, only index 4 gets selectedColor.
        Texts.text(
            (index + offset).toString(), null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0,
            false, 0, 0, null, style, composer, 0, 0, 65022
        )
        return Unit
    }
}
