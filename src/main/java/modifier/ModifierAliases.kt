package modifier

// Invented names of Compose types used by the decompiled sources.

typealias UiModifier = androidx.compose.ui.Modifier
