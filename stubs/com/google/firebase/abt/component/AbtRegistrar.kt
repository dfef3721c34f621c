// Stands in for firebase-abt's AbtRegistrar (not served): its component, the A/B-testing component, keeps the experiments it is given.
package com.google.firebase.abt.component

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar

class AbtRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = emptyList()

    /** The A/B-testing component: experiments by origin. */
    class AbtComponent {
        val experiments = HashMap<String, List<Map<String, String>>>()
    }

    companion object {
        /** The registrar's component factory. */
        @JvmStatic
        fun 㬌(container: ComponentContainer): Any = AbtComponent()
    }
}
