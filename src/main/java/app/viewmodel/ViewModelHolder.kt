/*
 * Owns a private u1545 store and a ViewModelFactoryHelper for one key, and exposes the
 * ExchangeViewModel for that key through the helper's current provider.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u120c
import androidx.lifecycle.u1545
import app.exchange.ExchangeViewModel
import app.factory.ViewModelFactory

class ViewModelHolder(
    val key: String,
    factory: ViewModelFactory?,
    initialArgs: Bundle,
    owner: u120c
) {
    private val viewModelClass: Class<ExchangeViewModel> = ExchangeViewModel::class.java
    private val store: u1545 = u1545()
    private val provider: ViewModelFactoryHelper = ViewModelFactoryHelper(factory, store, initialArgs, owner)

    val viewModel: ViewModel
        get() {
            val modelClass: Class<ExchangeViewModel> = viewModelClass
            // Local and anonymous classes have no canonical name, so they are rejected here.
            val canonicalName: String = modelClass.getCanonicalName()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The provider is read on each access, and the lookup key joins the class name and
            // key, for example "app.exchange.ExchangeViewModel:main" for key "main".
            return provider.viewModelProvider.ᐞ(modelClass, "$canonicalName:$key")
        }
}
