package chartview

import android.content.Context
import app.report.ChartMarkerView
import com.github.mikephil.charting.charts.BarChart

/** The month report's bar chart (MPAndroidChart BarChart): a tapped bar shows its value in a [ChartMarkerView]. */
class ChartView(context: Context) : BarChart(context) {
    init {
        marker = ChartMarkerView(context).also { it.chartView = this }
    }

    /** BarChart.notifyDataSetChanged. */
    fun notifyDataChanged() = notifyDataSetChanged()
}
