/*
 * Gives Firebase Remote Config's internal ConfigContainer class the local name ConfigSnapshot.
 */
package config

typealias ConfigSnapshot = com.google.firebase.remoteconfig.internal.ConfigContainer
