/*
 * Runs one of three deferred actions chosen by kind, either through invoke or through a direct
 * cleanup call. Kind 0 closes a scope and releases what every scoped factory holds for it. Kind 1
 * only builds text describing the target, and any other kind clears a reference holder.
 */
package app.scope

import kotlin.jvm.internal.Lambda

import callbacks.CallbackHelper
import instances.ScopedInstanceFactory
import sync.ReferenceHolder

/**
 * Deferred scope work selected by [kind]: closing a scope, describing parameters, or clearing a holder.
 */
class ScopeCleanupTask(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 0 and every kind other than 1 run cleanup and return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                cleanup()
                Unit
            }

            // Returns text and never calls cleanup. A target that prints as [a] gives "| >>
            // parameters [a] ", including the trailing space.
            1 -> {
                "| >> parameters $target "
            }

            else -> {
                cleanup()
                Unit
            }
        }
    }

    /**
     * If this is called directly with kind 1, it takes the else branch and casts the target to
     * ReferenceHolder.
     */
    fun cleanup() {
        when (kind) {
            0 -> {
                val scope = target as Scope
                val id = scope.id
                scope.container.logger.debug("|- (-) Scope - id:'$id'")
                val callbacks = scope.callbacks
                val iterator = callbacks.iterator()
                // Every registered callback is handled before the scope is marked closed and its
                // instances are released.
                while (iterator.hasNext()) {
                    CallbackHelper.handle(iterator.next())
                }
                callbacks.clear()
                scope.instance = null
                scope.isClosed = true
                val scopeRegistry = scope.container.scopeRegistry
                val registry = scopeRegistry.container.registry
                val values1 = registry.instances.values
                // Scoped factories are copied out of the registry's values into a separate list
                // before any onClose callback runs.
                val factories = ArrayList<ScopedInstanceFactory>()
                for (value in values1) {
                    if (value is ScopedInstanceFactory) {
                        factories.add(value)
                    }
                }
                for (factory in factories) {
                    val onClose = factory.definition.callbacks.onClose
                    val instances = factory.instances
                    if (onClose != null) {
                        // onClose receives whatever this factory holds under the scope id. The
                        // entry is removed whether or not onClose is set.
                        onClose(instances[id])
                    }
                    instances.remove(id)
                }
                // The scope leaves the registry last, after every scoped factory has dropped its
                // entry for this id.
                scopeRegistry.scopes.remove(id)
            }

            else -> {
                val referenceHolder = target as ReferenceHolder
                referenceHolder.clear()
            }
        }
    }
}
