/*
 * Wraps any nullable value in an inline value class with an internal constructor.
 */
package app.viewmodel

@JvmInline
value class ExternalKey internal constructor(
    val value: Any?
)
