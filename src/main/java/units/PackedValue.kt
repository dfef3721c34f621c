package units

/** A Compose value packed into a Long (IntOffset/IntSize boxed), as the animation lambdas pass it on. */
class PackedValue(val packed: Long)
