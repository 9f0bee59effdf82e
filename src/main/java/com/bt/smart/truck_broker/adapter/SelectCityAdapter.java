/*
 * Lists strings one per row, stretches each row to the full screen width, and passes a tapped
 * row's position to a listener that may be set.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;

import java.util.List;

/**
 * 选择城市 选择地区
 */

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.MyViewHolder> {
    //  声明接口
    private OnClickItemListener onClickRefreshListener;
    private Context mContext;
    /**
     * Kept by reference, so getItemCount and binding read its current contents; after a change the
     * adapter must be notified before rows update.
     */
    private List<String> data;

    public SelectCityAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;

    }

    //    设置接口变量
    public void setOnClickItemListener(OnClickItemListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_city_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position passed on is the one captured when this row was last bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnClickItemListener has been called.
                if (onClickRefreshListener != null) {
                    onClickRefreshListener.onClickItem(position);
                }
            }
        });
        // On each bind the row width is set to the screen width in pixels, overriding whatever
        // width the layout declares.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        layoutParams.width = width;
        holder.itemLayout.setLayoutParams(layoutParams);
        holder.itemName.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView itemName;

        MyViewHolder(View view) {
            super(view);
            // The choose_city_item layout must contain item_layout as a RelativeLayout and
            // choose_list_content as a TextView.
            itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            itemName = (TextView) view.findViewById(R.id.choose_list_content);
        }
    }

    //  定义接口
    public interface OnClickItemListener {
        /**
         * The position is an index into the data list given to the constructor.
         */
        void onClickItem(int position);

    }

}
