/*
 * Short alias for Koin's KoinComponent, which gives classes access to the global container.
 */
package u2c5b

typealias u113c = org.koin.core.component.KoinComponent
