package app.ui.drawscope

// Invented names of Compose types used by the decompiled sources.

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
