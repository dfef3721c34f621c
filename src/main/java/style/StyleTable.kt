package style

/** The layer blocks that lazy items are placed with. */
object StyleTable {
    /** Every known layer block: only [StyleValue.Default]. */
    @JvmField
    val entries: List<StyleValue> = listOf(StyleValue.Default)
}
