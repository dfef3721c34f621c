package chartutil

/** MPAndroidChart MPPointF. */
typealias ChartPoint = com.github.mikephil.charting.utils.MPPointF
