/*
 * Shows evaluation labels as chips: a chosen label is filled green with white text, and an
 * unchosen one gets a gray outline with green text. Taps are only passed on, with their position,
 * to an optional listener. The adapter never changes a label's chosen flag itself, so the listener
 * must update the bean and notify the adapter before a chip's look changes.
 */
package com.bt.smart.truck_broker.adapter;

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
    private List<LabelChoiceInfo> data;
    private Context mContext;
    /**
     * Stays null until setOnSomeClickListener is called; until then taps on chips are ignored.
     */
    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    public RecyAssessLabelAdapter(Context context, List<LabelChoiceInfo> data) {
        this.mContext = context;
        this.data = data;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlt_label;
        TextView tv_label;

        MyViewHolder(View itemView) {
            super(itemView);
            rlt_label = (RelativeLayout) itemView.findViewById(R.id.rlt_label);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assess_label, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_label.setText(data.get(position).getFname());
        // Each branch sets both the background and the text colour, so a recycled view never keeps
        // the previous item's look.
        if (data.get(position).isChoiced()) {
            holder.rlt_label.setBackgroundColor(Color.parseColor("#18C349"));
            holder.tv_label.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
            holder.tv_label.setTextColor(Color.parseColor("#18C349"));
        }

        // The listener reports the position captured when this holder was bound.
        holder.rlt_label.setOnClickListener(v -> {
            if (onSomeClickListener != null) {
                onSomeClickListener.onClickView(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null, because its size is read directly.
        return data.size();
    }

    public interface OnSomeClickListener {
        void onClickView(View view, int position);
    }
}
