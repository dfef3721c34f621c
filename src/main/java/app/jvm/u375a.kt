/*
 * Holds one nullable value that several pieces of code can share and overwrite.
 */
package app.jvm

/** Kotlin's Ref.ObjectRef: a mutable cell ([ㇻ] is its element). */
class u375a {
    @JvmField
    var ㇻ: Any? = null
}
