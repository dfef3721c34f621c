package app.compose.ui

// Invented names of Compose ui types used by the decompiled sources.

typealias Modifier = androidx.compose.ui.Modifier
