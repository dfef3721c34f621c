/*
 * Creates key-value stores; each call builds a new instance, and only UserOperateDataKv takes a
 * Context.
 */
package com.lorbetix.step.data.kvstore

import android.content.Context

class KvStoreModule() {

    fun provideUserOperateDataStore(context: Context): UserOperateDataKv = UserOperateDataKv(context)

    fun provideUserKv(): UserSettingsDataKv = UserSettingsDataKv()

    fun provideWalletBizDataStore(): WalletBizKv = WalletBizKv()
}
