package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.lorbetix.step.R

/**
 * MPAndroidChart MarkerView with the app's marker layout: it shows the value of the highlighted
 * bar as the chart's left axis writes it.
 */
open class MarkerBase(context: Context) : MarkerView(context, R.layout.layout_chart_marker) {
    override fun refreshContent(e: Entry, highlight: Highlight) {
        findViewById<TextView>(R.id.tvContent)?.text = chartView?.axisLeft?.getLabel(e.y) ?: e.y.toString()
        super.refreshContent(e, highlight)
    }
}
