package app.ui.dialogs

import metrics.Metrics
import style.StyleTable
import style.StyleValue

object DefaultSpecs {
    val defaultSpec: StyleValue

    /**
     * The reads happen before defaultSpec is assigned, so any initialisation they trigger in
     * Metrics or StyleTable has run by the time defaultSpec is first visible.
     */
    init {
        // evaluated for their side effects only; the results are unused
        Metrics.baseValue
        StyleTable.entries
        1.compareTo(1)
        Metrics.baseValue
        defaultSpec = StyleValue.Default
    }
}
