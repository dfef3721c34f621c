package semantics

// Invented names of Compose types used by the decompiled sources.

typealias LabeledAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>
