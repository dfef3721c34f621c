package app.report.load

import kotlin.jvm.internal.ޒ

/**
 * Hands over a block that runs MonthReportLoader with this same repository.
 */
val LoadReportsLambda: (repository: SettingsViewModel) -> Unit = { repository ->
    ޒ(repository) { MonthReportLoader(repository) }
}
