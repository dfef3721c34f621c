/*
 * Maps an integer kind to a component built from a container. Kind 4 goes to the analytics
 * connector registrar. Every other kind looks up an Executor keyed by one of four qualifier
 * classes and wraps it with CoroutineHelper.asDispatcher. 㬌 is the entry point and calls
 * createComponent.
 */
package app.executors

import androidx.appcompat.widget.ud9b
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.util.concurrent.Executor
import app.proxy.CoroutineHelper
import u232.u3a7f
import u3ad.u3590
import u3ad.u403
import u7a1.u113c
import u7a1.u1b46
import u7a1.u3ab9
import u7a1.u5dd

class ExecutorComponentFactory(
    val kind: Int
) : u403<Any> {

    /**
     * Each preset kind and the kind five above it request the same key; no preset exists for kind
     * 4.
     */
    companion object {
        val BLOCKING = ExecutorComponentFactory(0)
        val LIGHTWEIGHT = ExecutorComponentFactory(1)
        val UI = ExecutorComponentFactory(2)
        val BACKGROUND = ExecutorComponentFactory(3)

        val BLOCKING_SECONDARY = ExecutorComponentFactory(5)
        val LIGHTWEIGHT_SECONDARY = ExecutorComponentFactory(6)
        val UI_SECONDARY = ExecutorComponentFactory(7)
        val BACKGROUND_SECONDARY = ExecutorComponentFactory(8)
    }

    /**
     * createComponent has no case for 4, so called directly with kind 4 it takes the else branch.
     */
    fun createComponent(container: ud9b): u3a7f {
        val executor: Executor = when (kind) {
            // The key pairs a qualifier class with Executor::class.java, and the result of
            // container.Ẃ is cast, so a binding of another type throws ClassCastException.
            0 -> container.Ẃ(
                u3590(u113c::class.java, Executor::class.java)
            ) as Executor
            1 -> container.Ẃ(
                u3590(u3ab9::class.java, Executor::class.java)
            ) as Executor
            2 -> container.Ẃ(
                u3590(u5dd::class.java, Executor::class.java)
            ) as Executor
            3 -> container.Ẃ(
                u3590(u1b46::class.java, Executor::class.java)
            ) as Executor

            // Kinds 5 to 7 repeat the keys of 2 to 2 as 0 to 2; kind 8 and any other unlisted
            // value, such as 9 or −1, reach else with the u1b46 key.
            5 -> container.Ẃ(
                u3590(u113c::class.java, Executor::class.java)
            ) as Executor
            6 -> container.Ẃ(
                u3590(u3ab9::class.java, Executor::class.java)
            ) as Executor
            7 -> container.Ẃ(
                u3590(u5dd::class.java, Executor::class.java)
            ) as Executor

            else -> container.Ẃ(
                u3590(u1b46::class.java, Executor::class.java)
            ) as Executor
        }
        // Callers receive the dispatcher, not the raw executor.
        return CoroutineHelper.asDispatcher(executor)
    }

    override fun 㬌(container: ud9b): Any {
        return when (kind) {
            // Kind 4 delegates to the analytics connector's component factory
            4 -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            else -> createComponent(container)
        }
    }
}
