/*
 * A row holder for an adapter's getView. get either inflates a new row and attaches the holder as
 * its tag, or takes the holder back from a recycled row's tag and updates its position. getView
 * looks up each child view by id once per row and caches it in a SparseArray.
 */
package com.bt.smart.truck_broker.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ViewHolder：缓存一行里找到的控件，跟着convertView复用
 */
public class ComViewHolder {
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private int mPosition;

    private ComViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mViews = new SparseArray<>();
        mPosition = position;
        // attachToRoot false applies the parent's layout params without adding the row; the tag
        // links the row back to this holder for reuse.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder：没有可复用的行就新建一行
     */
    public static ComViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ComViewHolder(context, parent, layoutId, position);
        }
        // Any recycled convertView must have come from this class, since the tag is cast to
        // ComViewHolder.
        ComViewHolder holder = (ComViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的id获取控件，找过一次就缓存起来
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found is cached as null, so it is searched again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return mPosition;
    }
}
