/*
 * Renders a list of strings as rows in a RecyclerView, stretches each row to the screen width, and
 * reports row taps to one listener as the row's position. The constructor keeps the list it is
 * given rather than a copy, so a caller that changes that list must then call
 * notifyDataSetChanged, as SelectLocationPopWindow does.
 */
package com.bt.smart.truck_broker.util.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.MyViewHolder> {

    private List<String> data;
    private Context mContext;
    /**
     * Stays null until setOnClickItemListener is called, and taps are ignored until then.
     */
    private OnClickItemListener onClickRefreshListener;

    public SelectCityAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnClickItemListener(OnClickItemListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(mContext).inflate(R.layout.choose_city_item, parent, false);
        return new MyViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new click handler is attached on every bind and captures the position at bind time, so
        // the adapter must be notified after the list changes for taps to report current
        // positions.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickRefreshListener != null) {
                    onClickRefreshListener.onClickItem(position);
                }
            }
        });
        // The row container's width is set to the full screen width in pixels on every bind,
        // whatever width the layout file declares.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams para = holder.itemLayout.getLayoutParams();
        para.width = screenWidth;
        holder.itemLayout.setLayoutParams(para);
        holder.itemName.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnClickItemListener {
        /**
         * 监听条目点击
         *
         * @param position 被点击条目的位置
         */
        void onClickItem(int position);
    }

    /**
     * Holds the row container, which takes clicks and the width change, and the text view that
     * shows the string.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        TextView itemName;

        MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            itemName = (TextView) itemView.findViewById(R.id.choose_list_content);
        }
    }
}
