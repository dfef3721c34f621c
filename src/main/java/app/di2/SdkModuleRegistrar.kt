/*
 * Runs one of three container module setup blocks, chosen by kind. Kinds 0 and 1 cast the receiver
 * to ModuleBuilder and register singletons in the root scope. Kind 0 registers five steps
 * services, all backed by one shared StepsModule, and kind 1 registers AdConfigRepository through
 * a DispatchLambda. Each registration takes the same steps in order: wrap a BeanDefinition in a
 * factory, queue it as eager when the builder is created at start, add the bound type to its
 * secondary types, then store the factory under its index key. Any other kind only casts the
 * receiver and registers nothing.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import dispatch.DispatchLambda
import app.steps.BalanceRepository
import app.steps.SensorRegistration
import app.steps.StepRecorder
import app.steps.StepSensorController
import app.steps.StepTracker
import app.steps.StepsModule
import app.report2.AdConfigRepository
import definition.BeanDefinition
import definition.Kind
import dispatch.DispatchTarget
import kotlin.Function1 as RewardedDialogOpener
import keys.KeyFactory
import module.ModuleBuilder
import module.createdAtStart
import org.koin.core.module.Module as Receiver
import registry.Qualifiers

/** Module setup blocks; [kind] selects which one runs. */
class SdkModuleRegistrar(private val kind: Int) : RewardedDialogOpener<Any, Unit> {

    /**
     * The receiver type depends on kind: kinds 0 and 1 need a ModuleBuilder and other kinds an
     * org.koin Module, and a receiver of the wrong type makes the cast throw ClassCastException.
     */
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> (receiver as ModuleBuilder).defineModule()
            1 -> (receiver as ModuleBuilder).defineModule()
            // An empty configuration block
            else -> receiver as Receiver
        }
    }

    /** Registers singletons, each bound and indexed under its own type. */
    private fun ModuleBuilder.defineModule() {
        // defineModule is only called for kinds 0 and 1, so the else branch here always means kind
        // 1.
        when (kind) {
            0 -> {
                // One StepsModule instance is passed to all five definitions, each with its own
                // index from 0 to 4.
                val stepsModule = StepsModule()
                val trackerDefinition = StepsModuleDefinitions(stepsModule, 0)
                // Every bean in this block lives in the root scope with no qualifier, is a
                // singleton, and starts with an empty secondary type list.
                val rootScope = Qualifiers.rootScopeQualifier
                val singleton = Kind.Singleton
                // Takes the bean definition and this builder and returns the factory whose
                // beanDefinition the following steps read and update.
                val trackerFactory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, StepTracker::class, null, trackerDefinition, singleton, emptyList()),
                    this,
                )
                // eagerInstances and createdAtStart are read once here and reused for all five
                // beans.
                val eager = eagerInstances
                val atStart = createdAtStart
                // When the module is marked created at start, the factory is also queued so the
                // container can build it eagerly.
                if (atStart) {
                    eager.add(trackerFactory)
                }
                val trackerType = StepTracker::class
                // Secondary types start empty, so after this line the list holds exactly
                // StepTracker.
                trackerFactory.beanDefinition.secondaryTypes = trackerFactory.beanDefinition.secondaryTypes + trackerType
                // The key combines the type, the qualifier, null here, and the root scope
                // qualifier, and storing the factory under it in mappings is what makes
                // StepTracker resolvable by type.
                val trackerKey = KeyFactory.indexKey(
                    trackerType,
                    trackerFactory.beanDefinition.qualifier,
                    trackerFactory.beanDefinition.scopeQualifier,
                )
                mappings.put(trackerKey, trackerFactory)

                // StepRecorder repeats the StepTracker steps, using definition index 1.
                val recorderDefinition = StepsModuleDefinitions(stepsModule, 1)
                val recorderFactory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, StepRecorder::class, null, recorderDefinition, singleton, emptyList()),
                    this,
                )
                if (atStart) {
                    eager.add(recorderFactory)
                }
                val recorderType = StepRecorder::class
                recorderFactory.beanDefinition.secondaryTypes = recorderFactory.beanDefinition.secondaryTypes + recorderType
                val recorderKey = KeyFactory.indexKey(
                    recorderType,
                    recorderFactory.beanDefinition.qualifier,
                    recorderFactory.beanDefinition.scopeQualifier,
                )
                mappings.put(recorderKey, recorderFactory)

                // SensorRegistration repeats the same steps with index 2.
                val registrationDefinition = StepsModuleDefinitions(stepsModule, 2)
                val registrationFactory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, SensorRegistration::class, null, registrationDefinition, singleton, emptyList()),
                    this,
                )
                if (atStart) {
                    eager.add(registrationFactory)
                }
                val registrationType = SensorRegistration::class
                registrationFactory.beanDefinition.secondaryTypes =
                    registrationFactory.beanDefinition.secondaryTypes + registrationType
                val registrationKey = KeyFactory.indexKey(
                    registrationType,
                    registrationFactory.beanDefinition.qualifier,
                    registrationFactory.beanDefinition.scopeQualifier,
                )
                mappings.put(registrationKey, registrationFactory)

                // BalanceRepository repeats the same steps with index 3.
                val balanceDefinition = StepsModuleDefinitions(stepsModule, 3)
                val balanceFactory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, BalanceRepository::class, null, balanceDefinition, singleton, emptyList()),
                    this,
                )
                if (atStart) {
                    eager.add(balanceFactory)
                }
                val balanceType = BalanceRepository::class
                balanceFactory.beanDefinition.secondaryTypes = balanceFactory.beanDefinition.secondaryTypes + balanceType
                val balanceKey = KeyFactory.indexKey(
                    balanceType,
                    balanceFactory.beanDefinition.qualifier,
                    balanceFactory.beanDefinition.scopeQualifier,
                )
                mappings.put(balanceKey, balanceFactory)

                // StepSensorController is the fifth and last bean, with index 4.
                val controllerDefinition = StepsModuleDefinitions(stepsModule, 4)
                val controllerFactory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, StepSensorController::class, null, controllerDefinition, singleton, emptyList()),
                    this,
                )
                if (atStart) {
                    eager.add(controllerFactory)
                }
                val controllerType = StepSensorController::class
                controllerFactory.beanDefinition.secondaryTypes =
                    controllerFactory.beanDefinition.secondaryTypes + controllerType
                val controllerKey = KeyFactory.indexKey(
                    controllerType,
                    controllerFactory.beanDefinition.qualifier,
                    controllerFactory.beanDefinition.scopeQualifier,
                )
                mappings.put(controllerKey, controllerFactory)
            }
            else -> {
                // The definition wraps a new DispatchTarget and the number 27, and it is created
                // once when this block runs, not per lookup.
                val target = DispatchTarget()
                val definition = DispatchLambda(target, 27)
                val rootScope = Qualifiers.rootScopeQualifier
                val singleton = Kind.Singleton
                val factory = com.mbridge.msdk.foundation.entity.u113c.`ᐞ`(
                    BeanDefinition(rootScope, AdConfigRepository::class, null, definition, singleton, emptyList()),
                    this,
                )
                // This branch reads createdAtStart and eagerInstances directly instead of caching
                // them, as only one bean is registered.
                if (createdAtStart) {
                    eagerInstances.add(factory)
                }
                val type = AdConfigRepository::class
                factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + type
                val key = KeyFactory.indexKey(
                    type,
                    factory.beanDefinition.qualifier,
                    factory.beanDefinition.scopeQualifier,
                )
                mappings.put(key, factory)
            }
        }
    }

    /**
     * Shared instances, one per kind: CORE_MODULE registers the five steps beans, ADS_MODULE
     * registers AdConfigRepository, and DIAGNOSTICS_MODULE registers nothing, since only kind
     * decides behaviour.
     */
    companion object {
        val CORE_MODULE = SdkModuleRegistrar(0)
        val ADS_MODULE = SdkModuleRegistrar(1)
        val DIAGNOSTICS_MODULE = SdkModuleRegistrar(2)
    }
}
