/*
 * RecyclerView adapter that shows a list of place names with one item selected at a time. The
 * selected row is drawn green and the others gray. Tapping a row moves the selection, redraws only
 * the two affected rows, and forwards the position to an optional listener.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.ShengDataInfo;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShengDataInfo.DataBean> data;

    /**
     * -1 at the start means no earlier selection; newSelectPosition starts at 0, so the first row
     * is highlighted before any tap.
     */
    private int oldSelectPosition;//旧的索引
    private int newSelectPosition;//新的索引

    public CityAdapter(Context context, List<ShengDataInfo.DataBean> list) {
        mContext = context;
        data = list;
        oldSelectPosition = -1;
        newSelectPosition = 0;
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_name, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        holder.name.setText(data.get(i).getFname());
        if (i == newSelectPosition) {
            holder.name.setTextColor(Color.parseColor("#18C349"));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5));
        }
        // The lambda captures the position i this holder was bound with, so the row must be
        // rebound if items move.
        holder.itemLayout.setOnClickListener(view -> {
            // Only a change of selection triggers a redraw. For example, with 0 selected, tapping
            // row 3 sets old to 0 and new to 3, and rebinds just those two rows.
            if (i != newSelectPosition) {
                oldSelectPosition = newSelectPosition;
                notifyItemChanged(oldSelectPosition);
                newSelectPosition = i;
                notifyItemChanged(newSelectPosition);
            }
            // The listener also fires when the row that is already selected is tapped again.
            if (onClickItemListener != null)
                onClickItemListener.onClickItem(i);

        });
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the view.
     */
    public void setData(List<ShengDataInfo.DataBean> list) {
        data = list;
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

    /**
     * Also does not notify, so the highlight moves only when the rows are bound again.
     */
    public void setNewSelectPosition(int newSelectPosition) {
        this.newSelectPosition = newSelectPosition;
    }
}
