package app.di4

import app.notification.state.Unit
import definition.Module
import `j$`.util.concurrent.ConcurrentHashMap
import app.jvm.u4ab
import logging.Logger
import scope.ScopeRegistry
import silent.SilentLogger

class DependencyApp {

    val registry = ScopeRegistry(this)
    val factory = Unit(this)

    init {
        // these maps are created but never kept
        ConcurrentHashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    var logger: Logger = SilentLogger()

    fun loadModules(allowOverride: Boolean, createEagerInstances: Boolean, modules: List<Module>) {
        val modulesFlatten = LinkedHashSet<Module>()
        // fills modulesFlatten from the given modules
        u4ab.㮠(modules, modulesFlatten)
        for (module in modulesFlatten) {
            for ((mapping, instanceFactory) in module.mappings) {
                Unit.saveMapping(factory, allowOverride, mapping, instanceFactory)
            }
            for (instance in module.eagerInstances) {
                factory.instances[instance.hashCode()] = instance
            }
        }
        for (module in modulesFlatten) {
            registry.scopeDefinitions.addAll(module.scopes)
        }
        if (createEagerInstances) {
            createEagerInstances()
        }
    }

    fun createEagerInstances() {
        logger.debug("Create eager instances ...")
        val start = System.nanoTime()
        val eagerInstances = arrayListOf(*factory.instances.values.toTypedArray())
        factory.instances.clear()
        val owner = factory.owner
        val scopeCache = Unit(owner.logger, owner.registry.cache)

        eagerInstances.forEach { factoryInstance ->
            factoryInstance.create(scopeCache)
        }
        val measure = (System.nanoTime() - start) / 1E06
        logger.debug("Created eager instances in $measure ms")
    }
}
