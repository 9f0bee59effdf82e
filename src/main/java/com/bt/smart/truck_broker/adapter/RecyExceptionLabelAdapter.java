/*
 * Shows exception labels that can be picked. Selected ones get white text on an orange background,
 * the rest dark text with a gray outline. The selected flag is only read from each bean; taps go
 * to an optional listener with the row position, and that listener decides what selection means.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.List;

public class RecyExceptionLabelAdapter extends RecyclerView.Adapter<RecyExceptionLabelAdapter.MyViewHolder> {
    private Context mContext;
    private List<TypeInfo.DataBean> data;
    private RecyExceptionLabelAdapter.OnSomeClickListener onSomeClickListener;

    public RecyExceptionLabelAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnSomeClickListener(RecyExceptionLabelAdapter.OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_exception_label_name, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getFname());
        // Both branches set both the text colour and the background, so a recycled row never shows
        // the previous item's selection.
        if (data.get(position).getSelected()) {
            holder.tv_name.setTextColor(0xffffffff);
            // The orange colour resource is loaded as a Drawable and used as a plain background
            // fill.
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.color.orange_10));
        } else {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black_33));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
        }
        // The whole row is clickable and reports the position captured at bind time; with no
        // listener set, taps do nothing.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (onSomeClickListener != null) {
                    onSomeClickListener.onClickView(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnSomeClickListener {
        void onClickView(View view, int position);
    }
}
