/*
 * Lists OrderInfoBean entries with the cn.lemon RecyclerAdapter and creates an OrderViewHolder for
 * every row whatever the view type; all binding happens in that holder.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;

import java.util.List;

/**
 * Describe:找货
 */
public class FindGoodsAdapter extends RecyclerAdapter<OrderInfoBean> {
    private Context mContext;

    public FindGoodsAdapter(Context context, List<OrderInfoBean> mOrderList) {
        super(context, mOrderList);
        this.mContext = context;

    }

    @Override
    public BaseViewHolder<OrderInfoBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, mContext);
    }

}
