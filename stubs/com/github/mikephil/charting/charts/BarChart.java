// Stand-in for MPAndroidChart's BarChart (not served): each entry drawn as a rectangle from the
// zero line (or the axis bottom) to its value, with optional value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    /** Half a bar at each end, so the first and last bars are drawn whole. */
    @Override
    protected float xInset(float width) {
        // The inset is always applied, whereas MPAndroidChart widens the x range by half a bar
        // only after setFitBars(true).
        float range = getXAxis().getAxisMaximum() - getXAxis().getAxisMinimum();
        return range == 0f ? 0f : getData().getBarWidth() / (2f * range) * width;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float range = getXAxis().getAxisMaximum() - getXAxis().getAxisMinimum();
        float halfWidth = (range == 0f ? content.width() : getData().getBarWidth() / range * content.width()) / 2f;
        float base = toPixelY(Math.max(0f, getAxisLeft().getAxisMinimum()));
        for (BarDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                float x = toPixelX(e.getX());
                float top = toPixelY(e.getY());
                canvas.drawRect(x - halfWidth, Math.min(top, base), x + halfWidth, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x - halfWidth, top - 4f, textPaint);
            }
        }
    }
}
