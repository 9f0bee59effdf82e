// Stand-in for the RefreshRecyclerView library's RecyclerAdapter: keeps the rows' items, makes holders through
// onCreateBaseViewHolder and binds them with setData; a footer row tells "no more" once all rows are in.
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private static final int TYPE_FOOTER = -0x7ff0;

    protected Context mContext;
    private final List<T> mList = new ArrayList<>();
    private boolean loadMoreEnable = true;
    private boolean showNoMoreEnable = true;
    private boolean noMore;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context);
        if (data != null) {
            mList.addAll(data);
        }
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return mContext;
    }

    public void addAll(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        mList.clear();
        noMore = false;
        notifyDataSetChanged();
    }

    /** Whether the list asks for more rows when scrolled to its end. */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** Whether the footer tells "no more" once showNoMore was called. */
    public void setShowNoMoreEnable(boolean enable) {
        showNoMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** All rows are in: load-more stops until the list is cleared. */
    public void showNoMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    /** Whether a load-more may run now: it is on and showNoMore has not been called since the last clear. */
    public boolean canLoadMore() {
        return loadMoreEnable && !noMore;
    }

    private boolean hasFooter() {
        return !mList.isEmpty() && noMore && showNoMoreEnable;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<T>(footer);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (position == mList.size()) {
            ((TextView) holder.itemView).setText("没有更多了");
            return;
        }
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size() + (hasFooter() ? 1 : 0);
    }
}
