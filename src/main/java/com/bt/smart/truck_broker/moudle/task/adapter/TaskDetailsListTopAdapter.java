/*
 * Lists TypeInfo entries as removable labels in a RecyclerView, each row showing the entry's name
 * and a delete icon. Tapping the icon reports the view and the row position to the listener set
 * through setOnSomeClickListener. The adapter itself changes nothing on a tap.
 */
package com.bt.smart.truck_broker.moudle.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;

import java.util.List;

public class TaskDetailsListTopAdapter extends RecyclerView.Adapter<TaskDetailsListTopAdapter.MyViewHolder> {

    private Context mContext;

    private List<TypeInfo.DataBean> data;

    public TaskDetailsListTopAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        this.mContext = mContext;
        this.data = data;

    }
    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener){
        this.onSomeClickListener = onSomeClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still apply to it.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_label_name_task_details, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getFname());
        // A listener must be set before any icon is tapped, because the handler calls it without a
        // null check. The position passed is the one captured when the row was bound.
        holder.img_delete.setOnClickListener(view -> {
            onSomeClickListener.onClickView(view,position);
        });
    }

    @Override
    public int getItemCount() {

        // data must not be null, and its size is the row count.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView img_delete;
        TextView tv_name;
        /**
         * Both child views are found once per holder and reused for every position bound to it.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            img_delete = itemView.findViewById(R.id.img_delete);
            tv_name = (TextView)itemView. findViewById(R.id.tv_name);
        }
    }

    public interface OnSomeClickListener {
        void onClickView(View view,int position);
    }

}
