// Stands in for firebase-installations' FirebaseInstallationsRegistrar (not served): the installation id is made here, with no server.
package com.google.firebase.installations

import com.google.firebase.components.ComponentContainer
import java.util.UUID

object FirebaseInstallationsRegistrar {
    /** An installation: its id. */
    class Installations(val id: String)

    /** The registrar's component factory. */
    @JvmStatic
    fun 㬌(container: ComponentContainer): Any = Installations(UUID.randomUUID().toString())
}
