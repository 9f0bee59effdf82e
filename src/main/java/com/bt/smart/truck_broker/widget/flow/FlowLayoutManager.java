/*
 * Places RecyclerView items from left to right and starts a new row when the next item would pass
 * the right padding edge. Every item is laid out on each pass, and the measured height wraps all
 * rows; the layout does no scrolling of its own.
 */
package com.bt.smart.truck_broker.widget.flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：标签从左往右排，一行放不下就换行；高度包住所有行，不自己滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Pre-layout passes and empty adapters add no views after the scrap.
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A row breaks only when it already holds an item, so an item wider than the row gets
            // a row to itself. Example: with content from 0 to 300 and widths of 120, items go at
            // x 0 and 120, then 240 + 120 > 300, so the third starts the next row.
            if (x + w > right && x > left) {
                // 换行
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x, y, x + w, y + h);
            x += w;
            // Row height is the tallest decorated item so far, and the next row starts below it.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
