package ui.window

/** A dialog window's properties (Compose's DialogProperties). */
typealias WindowFlags = androidx.compose.ui.window.DialogProperties
