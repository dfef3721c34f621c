// Stand-in for MPAndroidChart's Chart / BarLineChartBase (not served): a view that keeps the data,
// axes and marker it is given and draws them plainly: y labels on the left, x labels below, the
// series in between (drawn by the subclass).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    /**
     * Each axis gets five labels at even fractions of its range, whereas MPAndroidChart picks
     * rounded steps for about six labels by default.
     */
    private static final int LABELS = 5;

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private MarkerView marker;
    private Highlight highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    public Chart(Context context) {
        super(context);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }

    /** The highlighted entry (null or empty when none). */
    public Highlight[] getHighlighted() {
        return highlighted == null ? null : new Highlight[] { highlighted };
    }

    /** Highlights the entry of data set [dataSetIndex] nearest to [x]; the marker then shows it. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = nearest(x, dataSetIndex);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    private Entry nearest(float x, int dataSetIndex) {
        if (data == null) return null;
        DataSet<?> set = data.getDataSetByIndex(dataSetIndex);
        if (set == null || !set.isHighlightEnabled()) return null;
        Entry best = null;
        for (Entry e : set.getEntries()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    /** A tap highlights the nearest entry of the first data set. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift is handled, with no drag, pinch-zoom or double-tap, and it searches the
        // first data set only; tapping the highlighted entry again keeps it, whereas
        // MPAndroidChart's touch listener scrolls, zooms and clears a highlight tapped a second
        // time.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && content.width() > 0) {
            float fraction = (event.getX() - content.left) / content.width();
            highlightValue(xAxis.getAxisMinimum() + fraction * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Recomputes the data's bounds and the axis ends the app has not set. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        data.calcMinMax();
        xAxis.calculate(data.getXMin(), data.getXMax());
        // Passing min(0, yMin) pulls the lower end down to zero for all-positive data, whereas
        // MPAndroidChart passes the data's own minimum.
        axisLeft.calculate(Math.min(0f, data.getYMin()), data.getYMax());
    }

    protected float toPixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return content.left + (range == 0f ? 0.5f : (x - xAxis.getAxisMinimum()) / range) * content.width();
    }

    protected float toPixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return content.bottom - (range == 0f ? 0f : (y - axisLeft.getAxisMinimum()) / range) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The no-data text starts at the left edge, whereas MPAndroidChart centres it; grid lines,
        // legend and description label are never drawn, though MPAndroidChart draws all three by
        // default.
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", 0f, getHeight() / 2f, textPaint);
            return;
        }
        float textHeight = textPaint.getTextSize();
        float labelWidth = 0f;
        for (int i = 0; i < LABELS; i++) labelWidth = Math.max(labelWidth, textPaint.measureText(yLabel(i)));
        content.set(labelWidth + textHeight / 2, textHeight * 1.5f, getWidth() - textHeight, getHeight() - textHeight * 1.5f);
        float inset = xInset(content.width());
        content.left += inset;
        content.right -= inset;
        for (int i = 0; i < LABELS; i++) {
            float fraction = i / (float) (LABELS - 1);
            canvas.drawText(yLabel(i), 0f, content.bottom - fraction * content.height() + textHeight / 3, textPaint);
            float x = xAxis.getAxisMinimum() + fraction * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
            String label = xAxis.getLabel(x);
            canvas.drawText(label, toPixelX(x) - textPaint.measureText(label) * fraction, getHeight() - textHeight / 4, textPaint);
        }
        drawData(canvas);
        // Without a marker, a highlight draws nothing, whereas MPAndroidChart also draws its
        // highlight lines or shades the highlighted bar.
        if (marker != null && highlighted != null) {
            Entry e = nearest(highlighted.getX(), highlighted.getDataSetIndex());
            if (e != null) {
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
    }

    private String yLabel(int i) {
        float min = axisLeft.getAxisMinimum();
        return axisLeft.getLabel(min + i * (axisLeft.getAxisMaximum() - min) / (LABELS - 1));
    }

    /** Room kept free at each side of the x range, e.g. for half a bar. */
    protected float xInset(float width) {
        return 0f;
    }

    /** Draws the data sets inside {@link #content}. */
    protected abstract void drawData(Canvas canvas);
}
