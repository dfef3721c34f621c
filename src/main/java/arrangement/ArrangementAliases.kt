package arrangement

// Invented names of foundation-layout types used by the decompiled sources.

typealias HorizontalArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
