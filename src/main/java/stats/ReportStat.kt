package stats

/** What the month report plots: steps, walking time, calories or distance. */
enum class ReportStat { Steps, Time, Calories, Distance }
