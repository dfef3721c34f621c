/*
 * Short alias for Koin's ParametersHolder, the parameters a definition receives.
 */
package u1cec

typealias u113c = org.koin.core.parameter.ParametersHolder
