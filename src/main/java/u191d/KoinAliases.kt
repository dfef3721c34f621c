/*
 * Gives Koin's main container class a short alias.
 */
package u191d

typealias u113c = org.koin.core.Koin
