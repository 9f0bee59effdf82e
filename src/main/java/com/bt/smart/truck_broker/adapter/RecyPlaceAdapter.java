/*
 * Draws selectable place options as rounded chips showing each item's text. A chosen item gets a
 * green filled background with white text, and any other item gets a gray outline with gray text.
 * The selection flag lives on the item, so changing a choice means updating the items and
 * refreshing the adapter.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPlaceAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {

    private Context mContext;

    public RecyPlaceAdapter(int layoutResId, Context mContext, List datas) {
        super(layoutResId, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        helper.setText(R.id.tv_place, item.getCont());
        TextView tv_place = (TextView) helper.getView(R.id.tv_place);
        LinearLayout linear_bg = (LinearLayout) helper.getView(R.id.linear_bg);
        // Both branches set background and text colour together, because a recycled row keeps its
        // previous styling otherwise.
        if (item.isChioce()) {
            linear_bg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_green_button));
            tv_place.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            linear_bg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
            tv_place.setTextColor(mContext.getResources().getColor(R.color.word_gray));
        }
    }
}
