// Stand-in for CornerLabelView: a coloured triangle in the top-right corner of its box with a short slanted text.
package com.github.czy1121.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CornerLabelView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText1 = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the view's XML attributes, so fill colour and text come only from the setters.
     * The library view takes them, and its corner, from its attributes.
     */
    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(Color.GRAY);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setText1(String text) {
        mText1 = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);
        canvas.save();
        // The text runs along the triangle's long side, at 45 degrees.
        canvas.rotate(45, w * 0.6f, h * 0.4f);
        canvas.drawText(mText1, w * 0.6f, h * 0.4f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        canvas.restore();
    }
}
