package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

/** R8 holder of enter/exit transitions (EnterExitTransitionKt). */
@Suppress("FunctionName", "NonAsciiCharacters")
object u5dd {

    /** slideInVertically(initialOffsetY). */
    @JvmStatic
    fun 㪁(initialOffsetY: (Int) -> Int): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY)

    /** slideOutVertically(targetOffsetY). */
    @JvmStatic
    fun п(targetOffsetY: (Int) -> Int): ExitTransition = slideOutVertically(targetOffsetY = targetOffsetY)

    /** fadeIn(animationSpec); bit 0 of [mask] takes the default spec. */
    @JvmStatic
    fun ཙ(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /** fadeOut(animationSpec); bit 0 of [mask] takes the default spec. */
    @JvmStatic
    fun 㹒(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)
}

