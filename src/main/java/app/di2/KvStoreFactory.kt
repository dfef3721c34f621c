/*
 * Returns one key-value store from the given KvStoreModule on each invoke, chosen by kind.
 */
package app.di2

import android.content.Context
import com.lorbetix.step.data.kvstore.KvStoreModule
import u142c.㬌

/**
 * Single definitions backed by [KvStoreModule], selected by [kind]:
 *  0: provideUserKv()
 *  1: provideUserOperateDataStore(Context)
 *  otherwise: provideWalletBizDataStore()
 */
class KvStoreFactory(val module: KvStoreModule, val kind: Int) :
    Function2<u142c.u5dd, u1cec.u113c, Any?> {
    /**
     * Any kind other than 0 or 1, including negatives, yields the wallet store. Only kind 1
     * fetches a Context from the scope.
     */
    override fun invoke(scope: u142c.u5dd, params: u1cec.u113c): Any? = when (kind) {
        0 -> module.provideUserKv()
        1 -> module.provideUserOperateDataStore(scope.㬌(null, Context::class, null) as Context)
        else -> module.provideWalletBizDataStore()
    }
}
