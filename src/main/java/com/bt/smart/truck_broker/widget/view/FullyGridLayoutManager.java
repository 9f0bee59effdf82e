/*
 * Grid layout manager that lets the RecyclerView size itself to all its rows and refuses vertical
 * scrolling, so an enclosing scroll container takes the vertical drags.
 */
package com.bt.smart.truck_broker.widget.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView里的网格：RecyclerView自动测量，高度包住所有行，滚动交给外层
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // With auto measure, a wrap_content RecyclerView takes its height from its laid-out
        // children.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
