package chartdata

import com.github.mikephil.charting.data.BarData

/** The month report's chart data (MPAndroidChart BarData). */
class StepsChartData(dataSet: StepsDataSet) : BarData(dataSet) {
    /** The x values are epoch seconds, so a bar is given 60 % of a day. */
    fun prepare() {
        barWidth = 86_400f * 0.6f
    }
}
