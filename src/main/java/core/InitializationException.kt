/*
 * Gives the name InitializationException to androidx App Startup's StartupException, which is
 * thrown when a startup initializer fails.
 */
package core

typealias InitializationException = androidx.startup.StartupException
