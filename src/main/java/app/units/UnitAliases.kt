package app.units

// Invented names of Compose types used by the decompiled sources.

typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
typealias ScreenDensity = androidx.compose.ui.unit.Density
