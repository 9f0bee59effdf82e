/*
 * Drives the load-more footer of a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter. It reads or sets the footer's LoadingFooter state, and one
 * setter creates and attaches the footer on first use. With any other adapter type, the setters do
 * nothing and the getter reports Normal. The footer comes from getFooterView and is cast to
 * LoadingFooter, so a footer of another class makes these methods throw ClassCastException.
 */
package com.bt.smart.truck_broker.widget.refreshlibrary.loadmore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bt.smart.truck_broker.widget.refreshlibrary.HeaderAndFooterRecyclerViewAdapter;

/**
 * @describe 类的描述:上拉加载更多
 */

public class RecyclerViewStateUtils {
    /**
     * Needs a live Activity because it may construct a new LoadingFooter with it; a null or
     * finishing activity returns at once.
     */
    public static void setFooterViewState(Activity activity,RecyclerView recyclerView, LoadingFooter.State state, View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = ((HeaderAndFooterRecyclerViewAdapter) outerAdapter);
            if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
                footerView.setState(state);
                // The error listener is attached only for NetWorkError; for any other state, a
                // listener set by an earlier call stays on the footer.
                if (state == LoadingFooter.State.NetWorkError) {
                    footerView.setOnClickListener(errorListener);
                }
                // Scrolling to the last adapter position brings the footer into view; for example,
                // a getItemCount of 21 scrolls to position 20.
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);
            } else {
                // First call for this adapter: the footer is built and added here, so later calls
                // take the branch above.
                LoadingFooter footerView = new LoadingFooter(activity);
                footerView.setState(state);
                if (state == LoadingFooter.State.NetWorkError) {
                    footerView.setOnClickListener(errorListener);
                }
                headerAndFooterAdapter.addFooterView(footerView);
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Reports Normal when there is no suitable adapter or no footer yet, so a missing footer reads
     * the same as an idle one.
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = ((HeaderAndFooterRecyclerViewAdapter) outerAdapter);
            if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
                return footerView.getState();
            }
        }
        return LoadingFooter.State.Normal;
    }


    /**
     * Only updates an existing footer's state: it creates no footer, attaches no click listener
     * and does not scroll.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = ((HeaderAndFooterRecyclerViewAdapter) outerAdapter);
            if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
                footerView.setState(state);
            }
        }
    }
}
