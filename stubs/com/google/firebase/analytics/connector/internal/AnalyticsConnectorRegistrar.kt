// Stands in for firebase-analytics' AnalyticsConnectorRegistrar (not served): its component builds an analytics connector that logs events.
package com.google.firebase.analytics.connector.internal

import android.os.Bundle
import android.util.Log
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar

class AnalyticsConnectorRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = emptyList()

    /** The connector stand-in: events are logged. */
    class Connector {
        fun logEvent(origin: String, name: String, params: Bundle?) {
            Log.d("FA", "$origin: $name $params")
        }
    }

    companion object {
        /** The registrar's component factory: the analytics connector. */
        @JvmStatic
        fun `_lambda$getComponents$0`(container: ComponentContainer): Any = Connector()
    }
}
