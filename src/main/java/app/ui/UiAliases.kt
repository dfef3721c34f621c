package app.ui

// Invented names of Compose types used by the decompiled sources.

typealias ElementModifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier

