/*
 * Names for Firebase's component factory and for an object that lists the components a given
 * registrar offers.
 */
package app.components

import com.google.firebase.components.ComponentRegistrar

/** Firebase's ComponentFactory (invented name). */
typealias InstanceFactory = com.google.firebase.components.ComponentFactory<Any?>

/** Firebase's ComponentRegistrarProcessor: the components a registrar offers. */
interface RegistrarProcessor {
    fun collectComponents(registrar: ComponentRegistrar): List<*>
}
