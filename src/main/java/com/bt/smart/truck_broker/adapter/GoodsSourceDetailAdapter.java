/*
 * Lists driver names from a List<String>. Each row holds a horizontal nested RecyclerView of
 * labels shown by GoodsSourceLabelAdapter, and a cash-deposit area whose tap reports the row
 * position through OnClickListener. Each bind builds a new label list, label adapter and
 * LinearLayoutManager for that row's nested list.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:平台抛货
 */
public class GoodsSourceDetailAdapter extends RecyclerView.Adapter<GoodsSourceDetailAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> data;
    private OnClickListener onClickListener;

    public GoodsSourceDetailAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_source_detail_driver_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.driverName.setText(data.get(position));


        // This local list shadows the field within the method, so the label adapter gets these
        // three fixed entries, the same for every row, while getItemCount still counts the field.
        List<String> data = new ArrayList<>();
        data.add("沪ED9089");
        data.add("13.3米");
        data.add("箱式货车");

        GoodsSourceLabelAdapter goodsSourceLabelAdapter = new GoodsSourceLabelAdapter(mContext, data);
        // A fresh horizontal manager is set on every bind, replacing whatever a recycled row's
        // nested list had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(layoutManager);
        holder.mRecyclerView.setAdapter(goodsSourceLabelAdapter);

        // The bind-time position is captured and passed to the callback when the deposit area is
        // tapped.
        holder.cashDepositLayout.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener. onClickCashDeposit(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView driverName;
        RelativeLayout cashDepositLayout;
        RecyclerView mRecyclerView;

        MyViewHolder(View view) {
            super(view);
            driverName = view.findViewById(R.id.tv_driver_name);
            cashDepositLayout = view.findViewById(R.id.rl_cash_deposit);
            mRecyclerView = view.findViewById(R.id.label_recycler_view);
        }
    }

    /**
     * Implemented by the host to react to a deposit tap on a given row.
     */
    public interface OnClickListener {
        public void onClickCashDeposit(int position);
    }
}
