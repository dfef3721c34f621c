package app.ui.compose

// Invented names of Compose types used by the decompiled sources.

typealias Brush = androidx.compose.ui.graphics.Brush
typealias Color = androidx.compose.ui.graphics.Color
typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter
