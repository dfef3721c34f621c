package ads

/** The text style a caller hands to ComposeWidgets.Text (Compose's TextStyle). */
typealias AdUnit = androidx.compose.ui.text.TextStyle
