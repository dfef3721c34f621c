/*
 * Gives Compose's Color and GraphicsLayerScope local names and adds set, which writes only the
 * layer's alpha.
 */
package app.graphics

// Invented names of Compose types used by the decompiled sources.

typealias Color = androidx.compose.ui.graphics.Color

/** Compose GraphicsLayerScope (what a graphicsLayer block sets). */
typealias LayerProperties = androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.alpha = value (the animated layer alpha). */
fun LayerProperties.set(value: Float) {
    alpha = value
}
