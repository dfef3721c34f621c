/*
 * Entry points that take an explicit Composer and change masks and draw the app's small widgets.
 * ActionButton and Text run their layouts through composeIn with that composer. Surface hands its
 * arguments and the default mask to runtime.materialClickableSurface. Callers pass untyped colour,
 * size and weight slots and nullable modifiers, and each method narrows or defaults them before
 * the Material call.
 */
package widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import runtime.composeIn

/** The app's small composables that lambdas call with an explicit Composer. */
object ComposeWidgets {

    /** A button: icon [iconResId] tinted [tintColor] (ARGB) before [label]; tap and long tap. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun ActionButton(
        label: String,
        iconResId: Int,
        tintColor: Int,
        onClick: (Any?) -> Any?,
        onLongClick: (Any?) -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // Both callbacks receive the label, so one handler can serve several buttons: a tap runs
        // onClick and a long tap runs onLongClick. A null modifier becomes the plain Modifier
        // before clickability is added to it.
        Row(
            (modifier ?: Modifier).combinedClickable(onLongClick = { onLongClick(label) }) { onClick(label) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color(Int) reads the tint as packed ARGB, so 0xFFFF0000.toInt() gives opaque red.
            // The icon is drawn at 20 dp with a null content description.
            Icon(painterResource(iconResId), null, Modifier.size(20.dp), tint = Color(tintColor))
            Text(label, Modifier.padding(start = 6.dp))
        }
    }

    /** Material 3 Text of [text] in [style]; the three nullable slots (colour, size, weight) override it when set. */
    @JvmStatic
    fun Text(
        style: TextStyle,
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Any?,
        fontWeight: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // merge keeps the style's own value wherever the override is Unspecified or null. A slot
        // holding a Color such as Color.Red replaces the colour, while a null or non-Color value
        // becomes Color.Unspecified and the style's colour stays. Size and weight work the same
        // way with TextUnit and FontWeight.
        Text(
            text,
            modifier ?: Modifier,
            style = style.merge(
                color = (color as? Color) ?: Color.Unspecified,
                fontSize = (fontSize as? androidx.compose.ui.unit.TextUnit) ?: androidx.compose.ui.unit.TextUnit.Unspecified,
                fontWeight = fontWeight as? androidx.compose.ui.text.font.FontWeight,
            ),
        )
    }

    /** material Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content) with a default mask. */
    @JvmStatic
    fun Surface(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        color: Any?,
        contentColor: Any?,
        border: androidx.compose.foundation.BorderStroke?,
        elevation: Any?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialClickableSurface(
        { onClick() }, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource,
        content, composer, default,
    )
}
