package app.compose.bridge

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Compose animation's Fade: fade to [alpha] with [animationSpec]. */
data class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)

/** Compose animation's Slide: slide by [slideOffset] of the full size with [animationSpec]. */
data class Slide(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

/** Compose animation's Scale: scale to [scale] around [transformOrigin] with [animationSpec]. */
data class Scale(val scale: Float, val transformOrigin: TransformOrigin, val animationSpec: FiniteAnimationSpec<Float>)
