// Stand-in for the RefreshRecyclerView library's RefreshRecyclerView: a RecyclerView inside a SwipeRefreshLayout;
// pulling down runs the refresh action, scrolling to the last row runs the load-more action.
package cn.lemon.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.RecyclerAdapter;

/**
 * Refresh clears mLoadingMore. When no refresh action is set, it stops the spinner itself;
 * otherwise the caller must call dismissSwipeRefresh. A load-more runs once and then waits until
 * the adapter reports a change or an insert, showNoMore is called, or a refresh starts. It never
 * runs while the spinner shows, without an adapter, or once canLoadMore is false.
 */
public class RefreshRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private RecyclerAdapter<?> mAdapter;
    private Action mRefreshAction;
    private Action mLoadMoreAction;
    private boolean mLoadingMore;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadingMore = false;
                if (mRefreshAction != null) {
                    mRefreshAction.onAction();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (mLoadMoreAction == null || mAdapter == null || mLoadingMore
                || mSwipeRefreshLayout.isRefreshing() || !mAdapter.canLoadMore()) {
            return;
        }
        mLoadingMore = true;
        mLoadMoreAction.onAction();
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mLoadingMore = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mLoadingMore = false;
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addRefreshAction(Action action) {
        mRefreshAction = action;
    }

    public void addLoadMoreAction(Action action) {
        mLoadMoreAction = action;
    }

    public void setSwipeRefreshColors(int... colors) {
        mSwipeRefreshLayout.setColorSchemeColors(colors);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /** Shows the refresh spinner (the caller loads). */
    public void showSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    public void dismissSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /** All rows are in: the adapter stops asking for more. */
    public void showNoMore() {
        mLoadingMore = false;
        if (mAdapter != null) {
            mAdapter.showNoMore();
        }
    }
}
