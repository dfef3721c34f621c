/*
 * Exposes WalletBizKv's coin-balance getter and setter as one read-write Kotlin property.
 */
package com.lorbetix.step.data.kvstore

/** The coin balance as a property (WalletBizKv.getCoinBalance/setCoinBalance). */
var WalletBizKv.coinBalance: Int
    get() = getCoinBalance()
    set(value) {
        setCoinBalance(value)
    }
