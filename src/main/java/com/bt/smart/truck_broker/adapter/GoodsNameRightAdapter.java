/*
 * Right column of the category picker. It lists TypeInfo.DataBean names in the same
 * adapter_goods_label layout as the left column, showing the divider line and a check image for
 * entries whose selected flag is true. The adapter only reads those flags. A tap just reports the
 * position to OnClickItemListener, so the check mark changes only after the listener's owner
 * updates the flags and notifies the adapter.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;

import java.util.List;

/**
 * Describe:品类标签 右边
 */
public class GoodsNameRightAdapter extends RecyclerView.Adapter<GoodsNameRightAdapter.MyViewHolder> {
    private Context                            mContext;
    private List<TypeInfo.DataBean> data;
    private OnClickItemListener               onClickItemListener;
    public GoodsNameRightAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public GoodsNameRightAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext) .inflate(R.layout.adapter_goods_label, parent, false);
        return new GoodsNameRightAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsNameRightAdapter.MyViewHolder holder, int position) {
        // The left column never sets view_line, so there it keeps the layout's own visibility.
        holder.view_line.setVisibility(View.VISIBLE);
        holder.name.setText(data.get(position).getFname());
        // Both branches set visibility so a recycled row never keeps the previous entry's check
        // mark.
        if (data.get(position).getSelected()) {
            holder.img_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_select.setVisibility(View.GONE);
        }

        // The position is captured at bind time and passed as is; the click itself changes no
        // state here.
        holder.itemLayout.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view_line;
        TextView name;
        LinearLayout itemLayout;
        ImageView img_select;

        MyViewHolder(View view) {
            super(view);
            view_line = view.findViewById(R.id.view_line);
            name = view.findViewById(R.id.goods_name);
            itemLayout = view.findViewById(R.id.item_view);
            img_select = view.findViewById(R.id.img_select);
        }
    }

    /**
     * Also used by GoodsNameLeftAdapter, so one implementation can receive taps from either
     * column.
     */
    public interface OnClickItemListener {
        void onClickItem(int position);
    }
}
