/*
 * Adds space pixels to the right and bottom of every item; layout managers count these in each
 * item's decorated size, so items and rows sit apart.
 */
package com.bt.smart.truck_broker.widget.flow;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式标签之间的间距：每个标签右边和下边留出space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
