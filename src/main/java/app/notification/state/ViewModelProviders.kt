/*
 * Wraps ViewModelProvider so that instances come either from an explicit store, factory and extras
 * or from an owner's defaults, and are fetched by key. u31af exposes lifecycle's DEFAULT_ARGS_KEY
 * for reading the default arguments Bundle from CreationExtras.
 */
package app.notification.state

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** ViewModelProvider (R8 name), with its get(key, modelClass) as [ᐞ]. */
@Suppress("NonAsciiCharacters")
class u1459 private constructor(private val provider: ViewModelProvider) {
    /**
     * Uses exactly the given factory and extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
        this(ViewModelProvider(store, factory, extras))

    /**
     * Takes the owner's store along with its default factory and extras.
     */
    constructor(owner: ViewModelStoreOwner) : this(ViewModelProvider(owner))

    /** ViewModelProvider.get(key, modelClass). */
    fun <T : ViewModel> ᐞ(modelClass: Class<T>, key: String): T = provider.get(key, modelClass)
}

/** R8 holder of lifecycle's creation-extras keys. */
@Suppress("NonAsciiCharacters")
object u31af {
    /** DEFAULT_ARGS_KEY. */
    @JvmField
    val 㹒: CreationExtras.Key<Bundle> = DEFAULT_ARGS_KEY
}
