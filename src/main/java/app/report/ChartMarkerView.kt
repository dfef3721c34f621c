package app.report

import android.content.Context
import android.widget.TextView
import chart.MarkerBase
import chartutil.ChartPoint
import com.lorbetix.step.R

/**
 * Marker view whose content text is found in its own layout and which is drawn centred above the
 * chart point it marks.
 */
class ChartMarkerView(context: Context) : MarkerBase(context) {

    /**
     * Looked up once when the view is built, so the marker layout must contain tvContent.
     */
    @JvmField
    val contentText: TextView = findViewById<TextView>(R.id.tvContent)!!

    // to make the marker view points to a location of chart we have the getOffset()
    // override function and can give custom position to the view

    override fun getOffset(): ChartPoint {
        // Centres the marker horizontally and puts its bottom edge on the point: a 100x40 view
        // gives an offset of (-50, -40).
        return ChartPoint(
            -(width / 2).toFloat(),
            -height.toFloat()
        )
    }
}
