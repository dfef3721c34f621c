/*
 * Maps an integer kind to one factory on a Unity Ads KoinModule, so one class can serve as many
 * container definitions. invoke switches on kind and calls a private scope extension, which pulls
 * the needed inputs from the definition scope by type or named qualifier and hands them to the
 * module. Kinds 2 and 5 share provideDispatcher, which switches on kind again to pick the default
 * or IO dispatcher. Kinds 8, 9 and every other value share createScope, which does the same to
 * pick the init, load or show coroutine scope. The definition parameters are never read.
 */
package app.di2

import android.content.Context
import app.scope.ModuleScope
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import parameter.DefinitionParameters
import qualifier.NamedQualifier
import store.GatewayCacheStore

/**
 * Definitions built through the Unity Ads [KoinModule]; [kind] selects which one.
 */
class ModuleDefinitions(private val module: KoinModule, private val kind: Int) :
    BinaryAction<ModuleScope, DefinitionParameters, Any?> {

    override fun invoke(definitionScope: ModuleScope, params: DefinitionParameters): Any? {
        return when (kind) {
            // Kinds 0 to 7 each call one private helper, so adding a kind means adding both a
            // branch here and a helper below.
            0 -> definitionScope.gatewayCacheDataStore()
            1 -> definitionScope.measurementService()
            2 -> definitionScope.provideDispatcher()
            3 -> definitionScope.topicsService()
            4 -> definitionScope.provideHttpClient()
            // Calls the same helper as kind 2, but provideDispatcher reads kind again, so kind 5
            // yields the IO dispatcher while kind 2 yields the default one.
            5 -> definitionScope.provideDispatcher()
            6 -> definitionScope.sdkDispatchers()
            7 -> definitionScope.sdkMetrics()
            // Kinds 8, 9 and the else branch resolve the same three inputs, and only createScope's
            // own switch on kind tells them apart: kind 9 gives the load scope, and kind 12 falls
            // to the show scope.
            8 ->
                createScope(
                    dispatchers = definitionScope.get(null, ISDKDispatchers::class, null),
                    exceptionHandler = definitionScope.get(null, CoroutineExceptionHandler::class, NamedQualifier("sdk")),
                    job = definitionScope.get(null, Job::class, NamedQualifier("public_job")),
                )
            9 ->
                createScope(
                    dispatchers = definitionScope.get(null, ISDKDispatchers::class, null),
                    exceptionHandler = definitionScope.get(null, CoroutineExceptionHandler::class, NamedQualifier("sdk")),
                    job = definitionScope.get(null, Job::class, NamedQualifier("public_job")),
                )
            else ->
                createScope(
                    dispatchers = definitionScope.get(null, ISDKDispatchers::class, null),
                    exceptionHandler = definitionScope.get(null, CoroutineExceptionHandler::class, NamedQualifier("sdk")),
                    job = definitionScope.get(null, Job::class, NamedQualifier("public_job")),
                )
        }
    }

    /**
     * Resolves the GatewayCacheStore registered under the gateway_cache.pb name qualifier rather
     * than an unqualified one.
     */
    private fun ModuleScope.gatewayCacheDataStore() =
        with(module) { gatewayCacheDataStore(get(null, GatewayCacheStore::class, NamedQualifier("gateway_cache.pb"))) }

    /**
     * with(module) puts the module's factory methods in reach, while get still resolves against
     * this ModuleScope receiver.
     */
    private fun ModuleScope.measurementService() =
        with(module) { measurementService(get(null, Context::class, null), get(null, ISDKDispatchers::class, null)) }

    /**
     * Only reached from kinds 2 and 5, so the else branch here always means kind 5.
     */
    private fun ModuleScope.provideDispatcher(): CoroutineDispatcher =
        when (kind) {
            2 -> with(module) { defaultDispatcher() }
            else -> with(module) { ioDispatcher() }
        }

    private fun ModuleScope.topicsService() =
        with(module) { topicsService(get(null, Context::class, null), get(null, ISDKDispatchers::class, null)) }

    /**
     * Five dependencies are resolved in argument order before the module builds the client, and
     * only ISDKDispatchers and Context are shared with the other helpers.
     */
    private fun ModuleScope.provideHttpClient() =
        with(module) {
            provideHttpClient(
                get(null, ConfigFileFromLocalStorage::class, null),
                get(null, AlternativeFlowReader::class, null),
                get(null, ISDKDispatchers::class, null),
                get(null, SendDiagnosticEvent::class, null),
                get(null, Context::class, null),
            )
        }

    /**
     * Unlike the helpers above, this one and sdkMetrics take no inputs from the scope.
     */
    private fun ModuleScope.sdkDispatchers() = with(module) { sdkDispatchers() }

    private fun ModuleScope.sdkMetrics() = with(module) { sdkMetrics() }

    /**
     * All three coroutine scopes are built from the same dispatchers, the handler named sdk and
     * the job named public_job; only the module method differs.
     */
    private fun createScope(
        dispatchers: ISDKDispatchers,
        exceptionHandler: CoroutineExceptionHandler,
        job: Job,
    ): CoroutineScope =
        when (kind) {
            8 -> module.initCoroutineScope(dispatchers, exceptionHandler, job)
            9 -> module.loadCoroutineScope(dispatchers, exceptionHandler, job)
            else -> module.showCoroutineScope(dispatchers, exceptionHandler, job)
        }
}
