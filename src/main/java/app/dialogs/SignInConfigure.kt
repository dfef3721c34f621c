/*
 * Takes the value returned by AsyncUtils.awaitLatest, then resolves WalletBizKv from the root
 * scope of the global Koin application and passes that value to its signInConfigure.
 */
package app.dialogs

import com.lorbetix.step.androidplatform.AsyncUtils
import com.lorbetix.step.data.kvstore.WalletBizKv
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
public suspend fun signInConfigure(): Unit {
    val instant = AsyncUtils.awaitLatest()
    // Throws IllegalStateException if Koin has not been started.
    val koinApplication =
        GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started".toString())
    val walletBizKv =
        koinApplication.scopeRegistry.rootScope.get<WalletBizKv>()
    walletBizKv.signInConfigure(instant)
}
