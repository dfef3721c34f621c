// Stands in for firebase-datatransport's TransportRegistrar (not served): no transport backend can be reached, so its factories name their destination only.
package com.google.firebase.datatransport

import com.google.firebase.components.ComponentContainer

object TransportRegistrar {
    /** A transport factory for one destination. */
    class TransportFactory(val destination: String)

    /** The legacy-destination factory. */
    @JvmStatic
    fun ཙ(container: ComponentContainer): Any = TransportFactory("legacy")

    /** The factory qualified as LegacyTransportBackend. */
    @JvmStatic
    fun 㹒(container: ComponentContainer): Any = TransportFactory("legacy")

    /** The default (CCT) factory. */
    @JvmStatic
    fun 㬌(container: ComponentContainer): Any = TransportFactory("cct")
}
