package u37c6

// Invented names of Compose animation types used by the decompiled sources.

typealias u1b46 = androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.IntSize, androidx.compose.animation.core.AnimationVector2D>
