/*
 * Binds a list of items to rows of one layout for list-style views, so subclasses only implement
 * convert to fill a row. getView gets a ComViewHolder for the row's layout and position, passes it
 * with the item to convert, and returns its view.
 */
package com.bt.smart.truck_broker.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    public Context mContext;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> data, int resId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = data;
        layoutId = resId;
    }

    /**
     * The data argument is cast straight to List<T>, so callers must pass an object that is itself
     * such a list.
     */
    public CommonAdapter(Context context, T data, int resId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = (List<T>) data;
        layoutId = resId;
    }

    public void upDataList(List<T> list) {
        if (list==null){
            return;
        }
        // Copying is skipped when the same list instance is passed, because clearing mDatas would
        // also empty the source and addAll would then add nothing.
        if(mDatas != list){
            // Requires mDatas to be non-null and mutable; a null or fixed-size list given to a
            // constructor makes this call throw.
            mDatas.clear();
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null data list reports zero rows, but getItem would still fail if asked for a row.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built from the row's convertView, the parent and the shared layoutId
        // before convert fills it.
        final ComViewHolder holder = ComViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();

    }

    public abstract void convert(ComViewHolder holder, T t);
}
