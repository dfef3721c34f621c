/*
 * Aliases of Compose modifier-local consumer and read-scope types.
 */
package app.compose.modifier

// Invented names of Compose types used by the decompiled sources.

typealias ModifierLocalConsumer = androidx.compose.ui.modifier.ModifierLocalConsumer
typealias ModifierLocalReadScope = androidx.compose.ui.modifier.ModifierLocalReadScope
