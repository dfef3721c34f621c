/*
 * Maps a content height in pixels to the start or end offset of a vertical slide. For a height of
 * 300, the first set gives ±300 and the second set gives ±150.
 */
package offsets

/**
 * Vertical slide offsets of AnimatedContent (slideInVertically/slideOutVertically, from the full
 * height): on a decrease the new content comes from above and the old leaves downwards, on an
 * increase the other way; the second set slides half the height.
 */
object SlideOffsets {
    val firstEnterOnDecrease: (Int) -> Int = { -it }
    val firstExitOnDecrease: (Int) -> Int = { it }
    val firstEnterOnIncrease: (Int) -> Int = { it }
    val firstExitOnIncrease: (Int) -> Int = { -it }
    /**
     * Unary minus applies before the division, so 301 gives -150, the same size as 301 / 2.
     */
    val secondEnterOnDecrease: (Int) -> Int = { -it / 2 }
    val secondExitOnDecrease: (Int) -> Int = { it / 2 }
    val secondEnterOnIncrease: (Int) -> Int = { it / 2 }
    val secondExitOnIncrease: (Int) -> Int = { -it / 2 }
}
