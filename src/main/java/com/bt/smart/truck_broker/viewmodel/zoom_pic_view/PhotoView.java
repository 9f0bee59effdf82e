/*
 * An ImageView that lets the user pinch-zoom and drag a picture. mBaseMatrix fits the image
 * centred inside the view, and mSuppMatrix holds the user's zoom and pan. applyMatrix multiplies
 * the two into mDrawMatrix and sets the result as the image matrix. The ScaleGestureDetector
 * scales mSuppMatrix within 1x to 3x about the fingers. onTouchEvent pans the image while it is
 * zoomed and asks the parent not to intercept. A new drawable resets the user matrix, and a size
 * change recomputes the fit.
 */
package com.bt.smart.truck_broker.viewmodel.zoom_pic_view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、拖动的图片（查看大图）
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    /**
     * The base fit matrix, rebuilt whenever the size or the drawable changes.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan; its MSCALE_X value is read as the current zoom level.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called directly to set the MATRIX scale type, which setImageMatrix needs in
        // order to take effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The factor is clamped so the product stays in range: at scale 2.5, a factor of
                // 1.5 would give 3.75, so it becomes 3 / 2.5 = 1.2.
                if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers in place.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Reading only the x scale is enough because postScale is always called with equal x and y
        // factors.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is allowed only above 1x, with one pointer and no pinch in progress;
                // the last position is updated even when not dragging, so the next move does not
                // jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && getScale() > MIN_SCALE) {
                    mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        // Rechecked on every event, so the request is renewed throughout a gesture while the image
        // is zoomed.
        if (getScale() > MIN_SCALE && getParent() != null) {
            // 放大后自己处理拖动，不让外层ViewPager翻页
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming the event keeps the rest of the gesture coming to this view, even at
        // 1x.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageDrawable can run from the super constructor before the field initializers, when
        // mSuppMatrix is still null.
        if (mSuppMatrix == null) {
            return;
        }
        mSuppMatrix.reset();
        updateBaseMatrix();
    }

    /**
     * 图片居中、按比例缩到控件内
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        // Without a laid-out size, or a drawable with intrinsic dimensions, the base matrix stays
        // the identity.
        if (d != null && getWidth() > 0 && getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER scales uniformly to fit and then centres; for example, a 400x200 image in a
            // 1000x1000 view scales by 2.5 to 1000x500 and shifts down by 250.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Base first and user matrix second, so zoom and pan apply in view coordinates after the
        // fit.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
