package app.report.load

import app.time.now
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData

/**
 * State holder for reports UI containing all reports data and user settings.
 *
 * @property isInit Whether the state has been initialized
 * @property rsm Current metric rate state
 * @property dayReportsData Report data of the selected day
 * @property weekReportsData Report data of the selected week
 * @property monthReportsData Report data of the selected month
 * @property stepLengthCm User's step length in centimeters
 * @property weightKg User's weight in kilograms
 * @property mus User's preferred measurement unit
 */
internal data class ReportsViewState(
    /** Whether the state has been initialized */
    val isInit: Boolean,
    /** Current metric rate state */
    val rsm: MetricRateState,
    /** Report data of the selected day */
    val dayReportsData: DayReportsData,
    /** Report data of the selected week */
    val weekReportsData: WeekReportsData,
    /** Report data of the selected month */
    val monthReportsData: MonthReportsData,
    /** User's step length in centimeters */
    val stepLengthCm: Float,
    /** User's weight in kilograms */
    val weightKg: Float,
    /** User's preferred measurement unit */
    val mus: MeasurementUnit,
) {
    /**
     * DEFAULT calls now() once, when the companion is first initialised. Every later use of
     * DEFAULT keeps those same dates and does not refresh them. Steps and averages start as empty
     * lists, step length and weight start at 0, and the unit starts as Imperial until real values
     * are reduced in.
     */
    companion object {
        /**
         * Default empty state with ScratchRange data and zero values.
         * Used as the initial state before any data is loaded.
         */
        val DEFAULT = ReportsViewState(
            isInit = false,
            rsm = ScratchRange.EMPTY,
            dayReportsData = DayReportsData(
                now(),
                emptyList()
            ),
            weekReportsData = WeekReportsData(
                now(),
                now(),
                emptyList()
            ),
            monthReportsData = MonthReportsData(
                now(),
                emptyList(),
            ),
            stepLengthCm = 0f,
            weightKg = 0f,
            mus = MeasurementUnit.Imperial,
        )
    }
}
