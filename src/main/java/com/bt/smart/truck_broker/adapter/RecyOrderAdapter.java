/*
 * Binds order records into list rows through BaseQuickAdapter's convert callback. The start and
 * destination places are formatted by MyTextUtils.getPlace. The load time, unload time, goods
 * name, weight and truck length are shown exactly as stored. A private helper builds a two-button
 * dialog from a custom layout using the stored context.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 货源订单列表adapter
 */
public class RecyOrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    private Context mContext;

    /**
     * datas is a raw List, but its elements must be OrderInfoBean, since convert receives each one
     * typed as that class.
     */
    public RecyOrderAdapter(int layoutResId, Context mContext, List datas) {
        super(layoutResId,datas);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // Both place fields go through the same getPlace formatting, so both ends of the route
        // look alike.
        helper.setText(R.id.tv_fh, MyTextUtils.getPlace(item.getCfd()));
        helper.setText(R.id.tv_xh,MyTextUtils.getPlace(item.getMdd()));
        helper.setText(R.id.tv_fh_time,item.getZhTime());
        helper.setText(R.id.tv_xh_time,item.getXhTime());
        helper.setText(R.id.tv_goodsname,item.getGoodsname());
        helper.setText(R.id.tv_weight,item.getFweight());
        helper.setText(R.id.tv_car_length,item.getCarlength());

    }
    /**
     * 显示提醒弹框
     */
    private void showCheckWarning() {
        // Declared final so the anonymous listeners below can capture it and dismiss the dialog.
        final MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        View viewB = View.inflate(mContext,R.layout.dialog_check_warning, null);
        dialogHelper.setDIYView(mContext,viewB);
        dialogHelper.show();
        // The buttons are looked up in the inflated view after show, and their listeners are
        // attached to that same view instance.
        TextView tv_cancel=(TextView) viewB.findViewById(R.id.tv_cancel);
        TextView tv_sure=(TextView) viewB.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.disMiss();
            }
        });
        // Like cancel, confirm only dismisses the dialog and takes no other action.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.disMiss();
            }
        });
    }
}
