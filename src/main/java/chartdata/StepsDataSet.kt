package chartdata

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry

/** The month report's bars (MPAndroidChart BarDataSet), one per day. */
class StepsDataSet(entries: List<Entry>) : BarDataSet(entries, "") {
    /** Radius of the bars' top corners, in dp. */
    var cornerRadius: Int = 0

    /** BarDataSet.setDrawValues. */
    var drawValues: Boolean
        @JvmName("drawValuesEnabled") get() = isDrawValuesEnabled
        @JvmName("drawValuesSet") set(value) = setDrawValues(value)

    /** What every step bar set shares: bars can be tapped to show their value. */
    fun applyDefaults() {
        isHighlightEnabled = true
    }
}
