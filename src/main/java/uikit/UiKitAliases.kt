package uikit

// Invented names of Compose types used by the decompiled sources.

typealias Modifier = androidx.compose.ui.Modifier

