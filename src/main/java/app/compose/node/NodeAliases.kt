package app.compose.node

// Invented names of Compose types used by the decompiled sources.

typealias IntrinsicMeasureScope = androidx.compose.ui.layout.IntrinsicMeasureScope
