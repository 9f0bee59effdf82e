/*
 * ListView adapter for city search results. Each row shows the entry's sareaname, and the second
 * text view is left blank. Row views are reused through a holder kept in the view's tag.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.SearchCityDataInfo;

import java.util.List;

public class CitySearchAdapter extends BaseAdapter {
    Context mContext;
    List<SearchCityDataInfo.DataBean> list;

    public CitySearchAdapter(Context context, List<SearchCityDataInfo.DataBean> mList) {
        this.mContext = context;
        this.list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder by;
        View view;
        // A row is inflated only when there is no view to recycle, and its holder is stored as the
        // tag for later reuse.
        if (convertView == null) {
            // 加载列表项的布局
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods, null);
            by = new Holder();
            by.tvGoodsName = view.findViewById(R.id.tv_goods_name);
            by.tvGoodsName1 = view.findViewById(R.id.tv_goods_big);
            view.setTag(by);
        } else {
            by = (Holder) convertView.getTag();
            view = convertView;
        }

        // Text is written only for positions within the list, so a recycled view outside it keeps
        // its old text.
        if (position < list.size()) {
            by.tvGoodsName.setText(list.get(position).getSareaname());
            by.tvGoodsName1.setText("");
        }

        return view;
    }

    class Holder {
        TextView tvGoodsName;
        TextView tvGoodsName1;
    }
}
