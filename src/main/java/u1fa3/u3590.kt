/*
 * Short alias for kotlinx-datetime's Instant, a point on the UTC timeline.
 */
package u1fa3

typealias u3590 = kotlinx.datetime.Instant
