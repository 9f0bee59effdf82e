/*
 * Fills a driver-order row: the route as the shipping address, an arrow, then the receiving
 * address; the goods name; and the shipper's name. The row layout is chosen by the caller through
 * layoutResId.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.DrivierOrderInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyDriverOrderAdapter extends BaseQuickAdapter<DrivierOrderInfo.DataBean, BaseViewHolder> {
    private Context mContext;

    private String selecPhone;

    public RecyDriverOrderAdapter(int layoutResId, Context mContext, List<DrivierOrderInfo.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivierOrderInfo.DataBean item) {
        helper.setText(R.id.tv_place, item.getFh_address() + "  →  " + item.getSh_address());
        helper.setText(R.id.tv_goodsname, item.getGoods_name());
        // The name and phone share one view: the name first, then a line break, then "电话："
        // followed by the number.
        helper.setText(R.id.tv_name, item.getFh_name() + "\n电话：" + item.getFh_telephone());

    }
}
