/*
 * Shows each cargo-weight bean as a selectable cell in a BaseQuickAdapter list. Names longer than
 * five characters get a smaller text size, and the bean's select flag chooses between the select
 * and normal backgrounds with white or dark grey text. The adapter holds no selection of its own;
 * callers update the beans and refresh the list.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainWeightsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCargoWeightAdapter extends BaseQuickAdapter<MainWeightsBean, BaseViewHolder> {
    /**
     * Used only for loading drawables in convert.
     */
    private Context mContext;

    public RecySelectCargoWeightAdapter(int layoutResId, Context context, @Nullable List<MainWeightsBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainWeightsBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tv_name.setText(item.getName());
        // A 7-character name takes 10sp and a 4-character one 12sp; both sizes are set explicitly
        // so recycled cells are reset. The name must be non-null, as length() is called on it.
        if (item.getName().length() > 5) {
            tv_name.setTextSize(10);
        } else {
            tv_name.setTextSize(12);
        }
        // Background and colour are set together in each branch, so a reused cell always matches
        // its current item's select flag.
        if (item.getSelect()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_car_lenth_select));
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_car_lenth_nomal));
            tv_name.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
