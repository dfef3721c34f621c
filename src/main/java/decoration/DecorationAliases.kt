package decoration

/** Compose's TextDecoration (underline / line-through). */
typealias ScratchRange = androidx.compose.ui.text.style.TextDecoration
