package app.factory

import androidx.lifecycle.ViewModelProvider

/** ViewModelProvider.Factory. */
typealias ViewModelFactory = ViewModelProvider.Factory
