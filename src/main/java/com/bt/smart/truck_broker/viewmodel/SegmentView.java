/*
 * A horizontal LinearLayout that treats each child inflated into it as one segment. After
 * inflation it gives each child a click handler that marks that child selected, clears the others,
 * and reports the child's index to the listener. The first child starts out selected. Children
 * added after inflation get no handler.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分段选择：布局里放在它里面的每个子控件是一段，点哪段就选中哪段并回调它的序号（从0开始）
 */
public class SegmentView extends LinearLayout {
    private OnSegmentViewClickListener listener;
    private int selectedIndex = -1;

    public SegmentView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(int position);
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after XML inflation; the index is copied to a final variable so each handler
        // keeps its own position.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onSegmentViewClick(index);
                    }
                }
            });
        }
        // The initial selection is set without calling the listener, which therefore reports only
        // clicks.
        select(0);
    }

    /**
     * Only setSelected changes, so selected segments look different only through whatever
     * state-based drawables or colours the children use.
     */
    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }
}
