package app.coins.ui

/** The coins chip's composable singletons. */
object CoinsChipSingletons {
    /** The chip's animated count: the compact count style. */
    @JvmField
    val countContent = AnimatedCountContent.SMALL
}
