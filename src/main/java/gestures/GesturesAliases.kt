package gestures

// Invented names of foundation gesture types used by the decompiled sources.

typealias ColumnScope = androidx.compose.foundation.gestures.FlingBehavior
