/*
 * ListView adapter for OrderAddress.DataBean entries, each drawn as an lv_commen_title row with
 * its address. Entries with loaded == 1 are grayed, and all others get back the row's original
 * text colors. A holder stored in the view's tag keeps inflation and view lookup to once per
 * recycled view.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.OrderAddress;

import java.util.List;

public class LvAddressAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderAddress.DataBean> mList;

    public LvAddressAdapter(Context context, List<OrderAddress.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
       // A null list counts as zero rows.
       return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder ;
        if (convertView == null) {
            mViewHolder = new MyViewHolder();
            convertView = View.inflate(mContext, R.layout.lv_commen_title, null);
            mViewHolder.tv_address =convertView.findViewById(R.id.tv_address);
            // The layout's colors are captured once at inflation so a grayed view can be restored
            // when it is reused.
            mViewHolder.defaultColors = mViewHolder.tv_address.getTextColors();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Example: a view last showing a loaded entry in gray, reused for one with loaded 0, gets
        // its saved default colors back.
        if(mList.get(position).getLoaded() ==1){
            mViewHolder.tv_address.setTextColor(Color.GRAY);
        } else {
            mViewHolder.tv_address.setTextColor(mViewHolder.defaultColors);
        }
        mViewHolder.tv_address.setText(mList.get(position).getAddr());
        return convertView;
    }


    private class MyViewHolder {
        TextView tv_address;
        ColorStateList defaultColors;

    }
}
