/*
 * Binds each MainCarLengthsBean to a chip showing its name, with background and text color taken
 * from its select flag. Styling is recomputed on every bind, so flipping the flag and notifying
 * the adapter updates the chip.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPlaceCarLengthAdapter extends BaseQuickAdapter<MainCarLengthsBean, BaseViewHolder> {

    private Context mContext;

    public RecyPlaceCarLengthAdapter(int layoutResId, Context context, List<MainCarLengthsBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MainCarLengthsBean item) {
        helper.setText(R.id.tv_place,item.getName());
        TextView tv=(TextView)helper.getView(R.id.tv_place);
        LinearLayout linear=(LinearLayout)helper.getView(R.id.linear_bg);
          // Both looks are set explicitly because views are reused. A selected length gets
          // bg_round_green_button with white text; any other length gets bg_round_gray_line with
          // word_gray text.
          if (item.getSelect()){
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_green_button));
              tv.setTextColor(mContext.getResources().getColor(R.color.white));
          }else {
              linear.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
              tv.setTextColor(mContext.getResources().getColor(R.color.word_gray));
          }
    }
}
