package metrics

/** Base values of layout metrics. */
object Metrics {
    /** The z-index that lazy items are placed at (Compose's default, 0). */
    @JvmField
    val baseValue: Float = 0f
}
