package app.geometry

// Invented names of Compose types used by the decompiled sources.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Size = androidx.compose.ui.geometry.Size
