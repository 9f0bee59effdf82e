/*
 * Shows each ChioceAdapterContentInfo as a chip with its text, styled by whether the item is
 * chosen. BaseQuickAdapter calls convert on every bind, so changing isChioce on an item and
 * notifying the adapter is enough to restyle it.
 */
package com.bt.smart.truck_broker.module.task.adapter;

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

    public RecyPlaceAdapter(int layoutResId, Context context, List<ChioceAdapterContentInfo> data) {
        super(layoutResId, data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        helper.setText(R.id.tv_place,item.getCont());
        TextView tv=(TextView)helper.getView(R.id.tv_place);
        LinearLayout linear=(LinearLayout)helper.getView(R.id.linear_bg);
          // Both branches set background and text color, so a reused chip never keeps the other
          // state's look. Chosen gives bg_round_green_button with white text; otherwise it gets
          // bg_round_gray_line with word_gray text.
          if (item.isChioce()){
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_green_button));
              tv.setTextColor(mContext.getResources().getColor(R.color.white));
          }else {
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
              tv.setTextColor(mContext.getResources().getColor(R.color.word_gray));
          }
    }
}
