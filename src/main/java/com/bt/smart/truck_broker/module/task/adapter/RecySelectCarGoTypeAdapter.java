/*
 * Binds each MainCargoTypesBean to a chip showing its name. The chip uses a smaller font for long
 * names, and a different background and text color when the item is selected; both are decided
 * again on every bind.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainCargoTypesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCarGoTypeAdapter extends BaseQuickAdapter<MainCargoTypesBean, BaseViewHolder> {

    private Context mContext;

    public RecySelectCarGoTypeAdapter(int layoutResId, Context mContext, List<MainCargoTypesBean> data) {
        super(layoutResId, data);
        this.mContext=mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, MainCargoTypesBean item) {

        TextView tv=(TextView)helper.getView(R.id.tv_select_car_model_place);
        LinearLayout ll=(LinearLayout)helper.getView(R.id.linear_select_car_model_bg);
        tv.setText(item.getName());
        // Names longer than five characters drop to 10sp: a six-character name gets 10 and a
        // five-character one gets 12.
        if (item.getName().length()>5){
            tv.setTextSize(10);
        }else {
            tv.setTextSize(12);
        }
        // Selected uses bg_car_lenth_select with opaque white text, and anything else uses
        // bg_car_lenth_nomal with #ff343434. Both are set on every bind because views are reused.
        if (item.isSelect()){
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_car_lenth_select));
            tv.setTextColor(Color.parseColor("#ffffff"));
        }else {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_car_lenth_nomal));
            tv.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
