/*
 * Renders text with a top padding inside a composable lambda. The variant given at construction
 * picks the padding: 14 for variant 0 and 8 for any other value.
 */
package app.coins.ui

import ads.AdUnit
import functions.BinaryAction
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl
import ui.EmptyModifier
import widgets.ComposeWidgets

/**
 * Only the padding depends on variant. text must be non-null by render time, because both branches
 * apply !! to it and would throw a NullPointerException.
 */
class TextContentLambda(
    val style: AdUnit,
    val text: String?,
    val variant: Int,
) : Lambda<Any?>(2), BinaryAction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> render(p1 as Composer, (p2 as Number).toInt())
            else -> render(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * The modifier always starts from EmptyModifier, so callers cannot add their own layout
     * modifiers to the text.
     */
    fun render(composer: Composer, changed: Int) {
        val modifier = EmptyModifier
        val index = variant
        val s = text
        when (index) {
            0 -> {
                // If changed masked with 11 equals 2 and the composer is skipping, rendering is
                // skipped; otherwise the text is drawn.
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // only the top padding is set (mask 13)
                ComposeWidgets.Text(
                    style,
                    s!!,
                    androidx.compose.foundation.layout.u113c.㖋(modifier, 0f, 14f, 0f, 0f, 13),
                    null,
                    null,
                    null,
                    composer,
                    384,
                    56)
            }
            else -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // only the top padding is set (mask 13)
                ComposeWidgets.Text(
                    style,
                    s!!,
                    androidx.compose.foundation.layout.u113c.㖋(modifier, 0f, 8f, 0f, 0f, 13),
                    null,
                    null,
                    null,
                    composer,
                    384,
                    56)
            }
        }
    }
}
