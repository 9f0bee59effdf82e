/*
 * Shows selectable labels, one per LabelChoiceInfo, each drawn as its name on a background chosen
 * by the item's isChoiced flag. Taps are passed to an optional OnSomeClickListener with the view
 * and its position. Nothing here changes isChoiced. The caller must change the item and notify the
 * adapter, because onBindViewHolder is the only place where the selected look is applied.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.LabelChoiceInfo;

import java.util.List;

public class RecyAssessLabelAdapter extends RecyclerView.Adapter<RecyAssessLabelAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference, so changes the caller makes show up on the next
     * bind. getItemCount reads its size, so it must not be null.
     */
    private List<LabelChoiceInfo> data;
    private Context mContext;

    public RecyAssessLabelAdapter(Context context, List<LabelChoiceInfo> info) {
        this.mContext = context;
        this.data = info;
    }

    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_assess_label, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_label.setText(data.get(position).getFname());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the look of the row it showed before.
        if (data.get(position).isChoiced()) {
            holder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_consignor_company_label));
            holder.tv_label.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_list_nomal));
            holder.tv_label.setTextColor(Color.parseColor("#343434"));
        }

        // The position is captured when the row is bound. It stays correct only if the adapter is
        // notified and rebinds after items are inserted or removed. With no listener set, a tap
        // does nothing.
        holder.rlt_label.setOnClickListener(v -> {
            if (onSomeClickListener != null) {
                onSomeClickListener.onClickView(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlt_label;
        TextView tv_label;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlt_label = itemView.findViewById(R.id.rlt_label);
            tv_label = itemView.findViewById(R.id.tv_label);
        }
    }

    public interface OnSomeClickListener {
        void onClickView(View v, int pos);
    }
}
