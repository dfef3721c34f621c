package metrics

/** The base value the default specs are measured from. */
object Metrics {
    const val baseValue: Float = 1f
}
