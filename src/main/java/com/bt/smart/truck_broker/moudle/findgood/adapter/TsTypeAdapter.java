/*
 * Feeds TsTypeInfo.DataBean entries to a BaseAdapter, showing each entry's typename in the
 * adapter_sp_cartype layout and reusing rows through a tagged holder.
 */
package com.bt.smart.truck_broker.moudle.findgood.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TsTypeInfo;

import java.util.List;

public class TsTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<TsTypeInfo.DataBean> mList;

    public TsTypeAdapter(Context mContext, List<TsTypeInfo.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, not copied; a null list makes this throw.
        return mList.size();
    }
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // The view is inflated and its TextView cached in the tag only for a new row; a recycled
        // row reuses the cached holder, so each call just sets the title.
        if (convertView == null) {
            mViewHolder = new MyViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_sp_cartype, null);
            mViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        mViewHolder.tv_title.setText(mList.get(position).getTypename());
        return convertView;
    }

    private class MyViewHolder {
        TextView tv_title;
    }

}
