// Stand-in for MPAndroidChart's BarChart: draws its BarData as bars over a left value axis with grid lines and an
// x axis whose labels come from the axis's ValueFormatter. No zooming.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A plain View with no touch handling, highlighting or animation, unlike the library's BarChart.
 */
public class BarChart extends View {

    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private BarData mData;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is handed out but never drawn, while the library draws its text in a corner
     * of the chart when it is enabled.
     */
    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    /** The stand-in chart does not zoom, with or without pinching. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in chart does not zoom. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        float minY = 0;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                minY = Math.min(minY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 0;
        }
        float xFrom = minX - 0.5f;
        // A set axis minimum or maximum only widens the range so that all the data still fits,
        // while the library uses the value as given.
        if (mXAxis.getAxisMinimum() != null) {
            xFrom = Math.min(mXAxis.getAxisMinimum(), xFrom);
        }
        float xTo = maxX + 0.5f;
        if (mXAxis.getAxisMaximum() != null) {
            xTo = Math.max(mXAxis.getAxisMaximum(), xTo);
        }
        float yFrom = mAxisLeft.getAxisMinimum() != null ? Math.min(mAxisLeft.getAxisMinimum(), minY) : minY;
        float yTo = mAxisLeft.getAxisMaximum() != null ? Math.max(mAxisLeft.getAxisMaximum(), maxY) : maxY;
        if (yTo <= yFrom) {
            yTo = yFrom + 1;
        }

        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? 32 * mDensity : 4 * mDensity);
        float right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? 32 * mDensity : 4 * mDensity);
        float top = getPaddingTop() + textHeight * (mLegend.isEnabled() ? 2.5f : 1.5f);
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? textHeight * 2 : 4 * mDensity);
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / (xTo - xFrom);
        float yScale = (bottom - top) / (yTo - yFrom);

        if (mLegend.isEnabled() && !mData.getDataSets().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            // Writes only the first data set's label, with no colour square, while the library's
            // legend has an entry with a coloured form for each data set.
            canvas.drawText(String.valueOf(mData.getDataSets().get(0).getLabel()), left, textHeight * 1.2f, mTextPaint);
        }

        // value axes and horizontal grid lines
        float step = Math.max(mAxisLeft.getGranularity(), (float) Math.ceil((yTo - yFrom) / 10f));
        for (float y = yFrom; y <= yTo + 1e-3f; y += step) {
            float py = bottom - (y - yFrom) * yScale;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                gridPaint(mAxisLeft);
                canvas.drawLine(left, py, right, py, mPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(y), left - 4 * mDensity, py + textHeight / 3, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                // Right-axis labels take the left axis's values and steps instead of a range of
                // their own, as they would have in the library.
                canvas.drawText(mAxisRight.getValueFormatter().getFormattedValue(y), right + 4 * mDensity, py + textHeight / 3, mTextPaint);
            }
        }

        // x axis line, labels and vertical grid lines
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = xAtBottom ? bottom : top;
        if (mXAxis.isEnabled()) {
            mPaint.setPathEffect(null);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(mDensity);
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(left, axisY, right, axisY, mPaint);
            }
            float xStep = Math.max(mXAxis.getGranularity(), 1f);
            float labelWidth = mTextPaint.measureText("00-00") + 8 * mDensity;
            while (xStep * xScale < labelWidth && xStep < xTo - xFrom) {
                xStep *= 2;
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xFrom); x <= xTo; x += xStep) {
                float px = left + (x - xFrom) * xScale;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridPaint(mXAxis);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                float ty = xAtBottom ? bottom + textHeight * 1.3f : top - textHeight * 0.4f;
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), px, ty, mTextPaint);
            }
        }

        // bars
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        // Bars are 0.7 x units wide, where the library's default bar width is 0.85.
        float half = 0.35f * xScale;
        float zero = bottom - (Math.max(0, yFrom) - yFrom) * yScale;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float px = left + (e.getX() - xFrom) * xScale;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.argb(30, 0, 0, 0));
                    canvas.drawRect(px - half, top, px + half, bottom, mPaint);
                }
                float py = bottom - (e.getY() - yFrom) * yScale;
                mPaint.setColor(set.getColor());
                canvas.drawRect(px - half, Math.min(py, zero), px + half, Math.max(py, zero), mPaint);
                // Bar values are formatted by the left axis's formatter, not by the data set's
                // value formatter as in the library.
                String value = mAxisLeft.getValueFormatter().getFormattedValue(e.getY());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value, px, mDrawValueAboveBar ? Math.min(py, zero) - 3 * mDensity
                        : Math.min(py, zero) + textHeight, mTextPaint);
            }
        }
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(axis.getGridLineWidth() * mDensity);
        mPaint.setPathEffect(axis.getGridDashPathEffect());
    }
}
