/*
 * Shows each loading-type bean as a selectable cell in a BaseQuickAdapter list, with the bean's
 * name as text. The bean's own select flag decides the look: selected cells get the select
 * background and white text, others get the normal background and dark grey text. Selection lives
 * only on the beans, so whoever flips it must refresh the adapter for convert to restyle the cell.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainLoadingTypesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCarLoadAdapter extends BaseQuickAdapter<MainLoadingTypesBean, BaseViewHolder> {
    /**
     * Kept only so convert can resolve background drawables through ContextCompat.
     */
    private Context mContext;

    public RecySelectCarLoadAdapter(int layoutResId, Context context, @Nullable List<MainLoadingTypesBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainLoadingTypesBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tv_name.setText(item.getName());
        // Both branches set the background and the text colour, because a recycled cell still has
        // the previous item's styling and would otherwise keep it.
        if (item.getSelect()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_select));
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_nomal));
            tv_name.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
