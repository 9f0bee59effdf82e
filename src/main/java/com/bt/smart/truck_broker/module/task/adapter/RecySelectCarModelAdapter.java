/*
 * Shows each car-length bean as a selectable cell in a BaseQuickAdapter list, with the bean's name
 * as its text. The bean's select flag chooses the select background with white text or the normal
 * background with dark grey text. The adapter keeps no selection state of its own, so the caller
 * toggles the beans and refreshes the list to restyle cells.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCarModelAdapter extends BaseQuickAdapter<MainCarLengthsBean, BaseViewHolder> {
    /**
     * Used only to load the two background drawables in convert.
     */
    private Context mContext;

    public RecySelectCarModelAdapter(int layoutResId, Context context, @Nullable List<MainCarLengthsBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCarLengthsBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tv_name.setText(item.getName());
        // Background and colour are both reassigned in each branch, since recycled cells carry the
        // last item's styling otherwise.
        if (item.getSelect()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_select));
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_nomal));
            tv_name.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
