/*
 * Tracks the last visible row while the list scrolls. Once scrolling stops with that row at or
 * past the final adapter position, it calls onLoadNextPage, which subclasses override to fetch
 * more.
 */
package com.bt.smart.truck_broker.widget.refreshlibrary;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @describe 类的描述:列表滑到最后一行并停下时回调onLoadNextPage，用来加载下一页
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Written in onScrolled and read in onScrollStateChanged. It is 0 until the first scroll, and
     * it keeps its last value when the layout manager is not a LinearLayoutManager.
     */
    private int lastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Example: 20 items give a threshold of 19, so the call fires when the list settles with
        // position 19 shown. An empty list has no children, so it never fires.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * 滑到底了，子类在这里加载下一页
     */
    public void onLoadNextPage(final View view) {
    }
}
