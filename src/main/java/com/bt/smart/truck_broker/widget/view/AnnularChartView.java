/*
 * Draws a ring split into arcs, each sweep sized by that value's share of the sum. The arcs start
 * at twelve o'clock, run clockwise, and cycle through three colours. When the sum is zero or less,
 * it draws one grey ring instead.
 */
package com.bt.smart.truck_broker.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形图：按好评、中评、差评的数量画出各自占的圆环
 */
public class AnnularChartView extends View {
    private static final int[] COLORS = {Color.parseColor("#FF8D3C"), Color.parseColor("#4F8EF7"),
            Color.parseColor("#B5B5B5")};
    private static final int EMPTY_COLOR = Color.parseColor("#EEEEEE");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Never null, because setData swaps null for an empty array. onDraw can therefore loop over it
     * without checks.
     */
    private float[] mData = new float[0];

    public AnnularChartView(Context context) {
        this(context, null);
    }

    public AnnularChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置数据：每一项是一段的数量，按数量占总数的比例画
     */
    public void setData(float[] data) {
        mData = data == null ? new float[0] : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 8f;
        mPaint.setStrokeWidth(stroke);
        // The arc rectangle is inset by half the stroke so the stroke stays inside the centred
        // square. For a 200x160 view, size 160 and stroke 20 give a rectangle from (30,10) to
        // (170,150).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);

        float total = 0;
        for (float value : mData) {
            total += value;
        }
        if (total <= 0) {
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawArc(mRect, 0, 360, false, mPaint);
            return;
        }
        float start = -90;
        for (int i = 0; i < mData.length; i++) {
            // Example: data {3, 1, 0} gives a total of 4 and sweeps of 270, 90 and 0. The first
            // arc runs from -90 to 180.
            float sweep = 360f * mData[i] / total;
            // A fourth value reuses the first colour.
            mPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(mRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
