/*
 * Gives Guia's Navigator and BackstackEntry short names within this package.
 */
package app.navigation

// Invented names of Guia's classes (stand-in in stubs/com/roudikk/guia).
typealias Navigator = com.roudikk.guia.core.Navigator
typealias NavEntry = com.roudikk.guia.core.BackstackEntry
