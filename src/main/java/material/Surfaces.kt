package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Static holder of material Surface and Card. */
object Surfaces {

    /**
     * material Surface(modifier, shape, color, contentColor, border, elevation, content); bit i of
     * [default] defaults parameter i.
     */
    @JvmStatic
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        border: BorderStroke?,
        elevation: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialSurface(modifier, shape, color, contentColor, border, elevation, content, composer, default)

    /**
     * material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content);
     * bit i of [default] defaults parameter i.
     */
    @JvmStatic
    fun card(
        modifier: Modifier?,
        shape: Shape?,
        backgroundColor: Any?,
        contentColor: Any?,
        border: BorderStroke?,
        elevation: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialCard(modifier, shape, backgroundColor, contentColor, border, elevation, content, composer, default)

    /**
     * material Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation,
     * interactionSource, content); bit i of [default] defaults parameter i.
     */
    @JvmStatic
    fun clickableSurface(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        border: BorderStroke?,
        elevation: Any?,
        interactionSource: MutableInteractionSource?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialClickableSurface(
        onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, composer, default,
    )

    /**
     * material Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation,
     * interactionSource, content); bit i of [default] defaults parameter i.
     */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        border: BorderStroke?,
        elevation: Any?,
        interactionSource: MutableInteractionSource?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialClickableSurface(
        onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, composer, default,
    )

    /** The app's composable taking only its click callback (CoinsChipContent mode 1). */
    @JvmStatic
    fun actionPanel(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
