/*
 * Exposes Unit as a static field, so Java code can pass or return it directly.
 */
package core

/** kotlin.Unit, reached the way Java reaches it (Unit.INSTANCE). */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
