/*
 * Binds each MainCarTypesBean to a chip carrying its name, and colors the chip from the bean's
 * select flag. convert runs on each bind, so the look always follows the flag's current value once
 * the adapter is notified.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPlaceCarTypeAdapter extends BaseQuickAdapter<MainCarTypesBean, BaseViewHolder> {

    private Context mContext;

    public RecyPlaceCarTypeAdapter(int layoutResId, Context context, List<MainCarTypesBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MainCarTypesBean item) {
        helper.setText(R.id.tv_place,item.getName());
        TextView tv=(TextView)helper.getView(R.id.tv_place);
        LinearLayout linear=(LinearLayout)helper.getView(R.id.linear_bg);
          // A recycled chip could still show the previous item's state, so each branch sets both
          // properties: selected means bg_round_green_button with white text, unselected means
          // bg_round_gray_line with word_gray text.
          if (item.getSelect()){
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_green_button));
              tv.setTextColor(mContext.getResources().getColor(R.color.white));
          }else {
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
              tv.setTextColor(mContext.getResources().getColor(R.color.word_gray));
          }
    }
}
