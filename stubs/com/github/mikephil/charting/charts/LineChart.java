// Stand-in for MPAndroidChart's LineChart (not served): each data set drawn as a polyline through
// its entries, with optional point circles and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
        // This stub strokes every data set 2 dp wide; MPAndroidChart uses each set's own line
        // width.
        paint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                if (i == 0) path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                else path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                // Circle radius here is twice the stroke width, not the set's circle radius as in
                // MPAndroidChart.
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), paint.getStrokeWidth() * 2, paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), toPixelX(e.getX()), toPixelY(e.getY()) - paint.getStrokeWidth() * 3, textPaint);
            }
        }
    }
}
