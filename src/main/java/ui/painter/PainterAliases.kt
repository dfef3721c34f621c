package ui.painter

// Invented names of Compose vector types used by the decompiled sources.

typealias Shape = androidx.compose.ui.graphics.vector.VectorGroup
