/*
 * Gives names to plain Kotlin function types for untyped lambdas of zero, one, two or four
 * arguments. With the four-argument interface, implementers write apply while callers still invoke
 * it as a function.
 */
package actions

// Kotlin function types under the names of the R8 output, seen without type arguments.

/** Function2. */
typealias BinaryAction = (Any?, Any?) -> Any?

/** Function0. */
typealias Callback = () -> Any?

/** Function1. */
typealias RewardedDialogOpener = (Any?) -> Any?

/** Function4, implemented through a method named apply. */
interface QuadFunction : (Any?, Any?, Any?, Any?) -> Any? {
    fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = apply(p1, p2, p3, p4)
}

/** A composable slot: a (Composer, changed) lambda. */
typealias SlotAction = (Any?, Any?) -> Any?
