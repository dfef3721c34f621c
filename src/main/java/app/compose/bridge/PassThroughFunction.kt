/*
 * Holds a one-argument function that returns its argument unchanged, null included.
 */
package app.compose.bridge

val passThroughFunction: Function1<Any?, Any?> = { p1 -> p1 }
