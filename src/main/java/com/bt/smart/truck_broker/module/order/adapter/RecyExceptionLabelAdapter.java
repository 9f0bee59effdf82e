package com.bt.smart.truck_broker.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;

import java.util.List;

/**
 * Shows exception-type names, one TextView per OrderExceptionTypeListBean. The text colour and
 * background come from the item's isSelected flag. Taps on a whole row are sent through a
 * SafeClickListener to an optional OnSomeClickListener. The adapter never changes selection
 * itself. The listener must update the beans and notify the adapter, because the selected look is
 * only applied during onBindViewHolder.
 */
public class RecyExceptionLabelAdapter extends RecyclerView.Adapter<RecyExceptionLabelAdapter.MyViewHolder> {

    /**
     * The caller's list is held by reference, not copied. getItemCount reads its size, so it must
     * be non-null before the RecyclerView asks for a count.
     */
    private List<OrderExceptionTypeListBean> data;
    private Context mContext;

    public RecyExceptionLabelAdapter(Context context, List<OrderExceptionTypeListBean> info) {
        this.mContext = context;
        this.data = info;
    }

    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_exception_label_name, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(data.get(position).getName());
        // Each branch sets both the colour and the background, so a reused holder cannot keep the
        // selected style of an earlier row.
        if (data.get(position).isSelected()) {
            holder.tv_name.setTextColor(Color.WHITE);
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_deliver_goods_info));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#ff343434"));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_black_line_new));
        }

        // The listener is attached to the full item view, not to the TextView alone. It reports
        // the position captured at bind time, which stays valid only while the adapter is rebound
        // after any insert or removal.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnSomeClickListener {
        void onClickView(View v, int pos);
    }
}
