/*
 * Lists cargo label names from a caller-owned list, one row per label, each with a delete icon.
 * onBindViewHolder sets the name and forwards taps on the icon, with the bound position, to the
 * registered OnSomeClickListener. The adapter does not change the list itself; the caller removes
 * items and notifies the adapter.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodsLabelBean;

import java.util.List;

/*
* 货物标签
* */
public class TaskDetailsListTopNewAdapter extends RecyclerView.Adapter<TaskDetailsListTopNewAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so the caller's later changes show up once the adapter is notified; it
     * must be non-null because getItemCount reads its size.
     */
    private List<TaskLooksGoodsLabelBean> data;
    public TaskDetailsListTopNewAdapter(Context mContext,List<TaskLooksGoodsLabelBean> data) {
        this.mContext = mContext;
        this.data=data;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_delete;

        MyViewHolder(View inflate) {
            super(inflate);
            img_delete = (ImageView) inflate.findViewById(R.id.img_delete);
            tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_label_name_task_details_new, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            holder.tv_name.setText(data.get(position).getName());

        // The listener is called without a null check, so setOnSomeClickListener must be called
        // before any delete icon is tapped; the position passed is the one from this bind.
        holder.img_delete.setOnClickListener(view -> {
            onSomeClickListener.onClickView(view,position);
        });

    }

    @Override
    public int getItemCount() {
        // The row count always equals the current size of the shared list.
        return data.size();
    }
    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    public interface OnSomeClickListener {
        void onClickView(View view,int position);
    }
}
