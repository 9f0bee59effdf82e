/*
 * Left column of a two-level category picker. It shows each TypeInfo.DataBean name centered and
 * gives the single row at newSelectPosition a white background, with the rest gray_f4; selection
 * starts at row 0. Tapping a different row moves the highlight, refreshes only the old and new
 * rows, and reports the position through the listener. That listener is typed as
 * GoodsNameRightAdapter.OnClickItemListener, so one interface serves both columns.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;

import java.util.List;

/**
 * Describe:品类标签 左边
 */
public class GoodsNameLeftAdapter extends RecyclerView.Adapter<GoodsNameLeftAdapter.MyViewHolder> {
    private Context                            mContext;
    private List<TypeInfo.DataBean> data;
    private GoodsNameRightAdapter.OnClickItemListener onClickItemListener;
    /**
     * Holds the previously highlighted row only long enough to refresh it; it is -1 until the
     * first tap.
     */
    private int oldSelectPosition;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int newSelectPosition;
    public GoodsNameLeftAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
        oldSelectPosition = -1;
        newSelectPosition = 0;
    }
    public void setOnClickItemListener(GoodsNameRightAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public GoodsNameLeftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext) .inflate(R.layout.adapter_goods_label, parent, false);
        return new GoodsNameLeftAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsNameLeftAdapter.MyViewHolder holder, int position) {
        holder.name.setText(data.get(position).getFname());
        holder.name.setGravity(Gravity.CENTER);
        // Overrides the padding of adapter_goods_label, which the right column also inflates.
        holder.name.setPadding(0,0,0,0);
        if (position == newSelectPosition) {

            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f4));
        }
        holder.itemLayout.setOnClickListener(v -> {

                // Tapping the row that is already selected does nothing and sends no callback.
                if (position != newSelectPosition) {
                    oldSelectPosition = newSelectPosition;
                    // Example: with row 0 selected, tapping row 3 sets old to 0, rebinds row 0
                    // gray and row 3 white, and reports 3.
                    notifyItemChanged(oldSelectPosition);
                    newSelectPosition = position;
                    notifyItemChanged(newSelectPosition);
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(position);
                    }
                }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.goods_name);
            itemLayout = view.findViewById(R.id.item_view);
        }
    }
}
