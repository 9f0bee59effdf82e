/*
 * Shows each car-type bean as a selectable cell in a BaseQuickAdapter list. The text size shrinks
 * for longer names, and the bean's select flag picks the select or normal background and the
 * matching text colour. Selection is read from the beans only, so the caller changes the flag and
 * refreshes the adapter.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCarTypeAdapter extends BaseQuickAdapter<MainCarTypesBean, BaseViewHolder> {

    /**
     * Needed to resolve the background drawables in convert.
     */
    private Context mContext;
    public RecySelectCarTypeAdapter( int layoutResId, Context context,@Nullable List<MainCarTypesBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCarTypesBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tv_name.setText(item.getName());
        // Names longer than five characters drop to 10sp so they fit, e.g. a 6-character name gets
        // 10 and a 5-character one 12. getName() must not be null here because length() is called
        // on it, and both branches run so recycled cells reset their size.
        if (item.getName().length()>5){
            tv_name.setTextSize(10);
        }else {
            tv_name.setTextSize(12);
        }
        // Each branch sets both background and colour so a reused cell never keeps the previous
        // item's selected look.
        if (item.getSelect()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_select));
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_car_lenth_nomal));
            tv_name.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
