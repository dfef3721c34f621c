/*
 * Builds a lambda that passes the repository, and a MonthReportLoader call on it, to ޒ.
 */
package app.report.load

import app.jvm.ޒ

internal val LoadReportsLambda: (repository: SettingsViewModel) -> Unit = { repository ->
    ޒ(repository) { MonthReportLoader(repository) }
}
