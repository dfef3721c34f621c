/*
 * Keeps a u1459 provider over a u1545 store in step with an owner's default factory and creation
 * extras. The constructor calls updateProvider once, and callers may call it again when the owner
 * changes. A new provider is built only when the extras or the factory differ, or when none exists
 * yet. Every extras value passes through withRestoredState, so the default arguments are always
 * merged in.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.u120c
import androidx.lifecycle.u1545
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.factory.ViewModelFactory
import app.notification.state.u1459
import app.notification.state.u31af

class ViewModelFactoryHelper(
    private val defaultFactory: ViewModelFactory?,
    private val store: u1545,
    private val defaultArgs: Bundle,
    owner: u120c
) {
    /**
     * The initial value is compared against on the first call, but the provider is built
     * regardless because it is not yet initialized.
     */
    private var creationExtras: CreationExtras = withRestoredState(CreationExtras.Empty)
    private var factory: ViewModelProvider.Factory? = null
    lateinit var viewModelProvider: u1459

    init {
        updateProvider(owner)
    }

    // Rebuilds the provider only when the owner's extras or default factory changed.
    fun updateProvider(owner: u120c) {
        // Owners without a default factory contribute empty extras and a null factory.
        val isDefault: Boolean = owner is HasDefaultViewModelProviderFactory
        val newExtras: CreationExtras = withRestoredState(
            if (isDefault) {
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        val newFactory: ViewModelProvider.Factory? =
            if (isDefault) {
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                null
            }
        // The provider is rebuilt unless it exists and both the extras and the factory compare equal.
        var changed = true
        if (creationExtras == newExtras) {
            // For example, an owner without a default factory and empty defaultArgs gives Empty
            // against Empty and null against null; the isInitialized check still forces the first
            // build.
            if (factory == newFactory && ::viewModelProvider.isInitialized) {
                changed = false
            }
        }
        if (changed) {
            creationExtras = newExtras
            factory = newFactory
            val actualFactory: ViewModelProvider.Factory? = factory
            // An explicitly supplied defaultFactory wins even when the owner offers its own
            // factory, and MaxRevenueParam is used only when neither exists.
            viewModelProvider = if (defaultFactory != null) {
                u1459(store, defaultFactory, creationExtras)
            } else if (actualFactory != null) {
                u1459(store, actualFactory, creationExtras)
            } else {
                u1459(MaxRevenueParam(this))
            }
        }
    }

    // Merges the default arguments into the Bundle stored under the default-args key.
    fun withRestoredState(extras: CreationExtras): CreationExtras {
        // With no default arguments, the incoming extras are returned unchanged.
        if (!defaultArgs.isEmpty()) {
            // Writes go to a new mutable copy instead of the caller's extras.
            val mutableExtras = MutableCreationExtras(extras)
            val key = u31af.㹒
            // An existing Bundle under the key is reused, and putAll overwrites any entries that
            // share a key with defaultArgs.
            val args: Bundle = (mutableExtras[key] as Bundle?) ?: Bundle()
            args.putAll(defaultArgs)
            mutableExtras[key] = args
            return mutableExtras
        }
        return extras
    }
}
