package app.exchange

import androidx.lifecycle.ViewModel

/** The exchange view model as app.viewmodel.ViewModelHolder names it (the holder only needs the class). */
open class ExchangeViewModel : ViewModel()
