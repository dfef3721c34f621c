package material

/** Compose's TextStyle, as LocalTextStyle provides it. */
typealias TextStyles = androidx.compose.ui.text.TextStyle
