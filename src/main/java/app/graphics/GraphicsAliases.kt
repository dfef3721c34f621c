package app.graphics

// Invented names of Compose types used by the decompiled sources.

typealias Color = androidx.compose.ui.graphics.Color
