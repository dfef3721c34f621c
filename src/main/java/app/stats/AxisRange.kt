package app.stats

/** What a report chart plots; each chart file gives the four values its own meaning (see app.report.load.ReportLists). */
enum class AxisRange { DAY, WEEK, MONTH, DURATION }
