/*
 * Short names for Compose draw styles; Stroke and ScratchNode both name the same Stroke class.
 */
package drawing

// Invented names of Compose types used by the decompiled sources.

typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
typealias ScratchNode = androidx.compose.ui.graphics.drawscope.Stroke
