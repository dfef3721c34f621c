/*
 * Names Firebase's Remote Config component under the app's registry name.
 */
package remoteconfig

typealias RemoteConfigRegistry = com.google.firebase.remoteconfig.RemoteConfigComponent
