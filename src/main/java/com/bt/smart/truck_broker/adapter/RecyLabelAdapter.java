/*
 * Shows a list of label entries, each row holding the entry's fname text and a delete icon. The
 * icon is made visible only when the adapter is built with the enable flag. A tap on it is passed,
 * with the row's bound position, to the listener registered through setOnSomeClickListener. The
 * list is kept as given, so any change to it is made and announced by the caller.
 */
package com.bt.smart.truck_broker.adapter;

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

public class RecyLabelAdapter extends RecyclerView.Adapter<RecyLabelAdapter.MyViewHolder> {
    private List<TypeInfo.DataBean> data;

    private Context mContext;
    /**
     * Read only in the holder constructor; when false, the icon keeps whatever visibility the row
     * layout gives it.
     */
    private boolean isEnableDelete;   //是否展现删除图标

    public RecyLabelAdapter(Context mContext, List<TypeInfo.DataBean> data, boolean isEnableDelete) {
        this.mContext = mContext;
        this.data = data;
        this.isEnableDelete = isEnableDelete;
    }

    /**
     * Callback for delete-icon taps; d is the adapter position captured when the row was bound.
     */
    public interface OnSomeClickListener{
        public void onClickView(View dView,int d);
    }

    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener){
        this.onSomeClickListener=onSomeClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params while leaving the adding of the view to the RecyclerView.
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.adapter_label_name,parent,false);
        MyViewHolder holder=new MyViewHolder(rootView);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position){
        holder.tv_name.setText(data.get(position).getFname());
        // Each bind replaces the previous listener, so a recycled row reports its current
        // position; the listener is called without a null check and must be set before rows are
        // tapped.
        holder.img_delete.setOnClickListener((View v) -> onSomeClickListener.onClickView(v,position));
    }

    @Override
    public int getItemCount(){
        return data.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView img_delete;
        public MyViewHolder(View itemView){
            super(itemView);
            img_delete=itemView.findViewById(R.id.img_delete);
            // Visibility is decided once per holder rather than per bind, because the flag cannot
            // change after construction.
            if (isEnableDelete){
                img_delete.setVisibility(View.VISIBLE);
            }
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
