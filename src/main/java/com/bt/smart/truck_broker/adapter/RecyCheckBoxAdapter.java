/*
 * Lists transport types as checkboxes and writes each box's state back into its bean's checked
 * flag. The caller's list therefore holds the current selection and can be read later without
 * asking the views.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.TsTypeInfo;

import java.util.List;

public class RecyCheckBoxAdapter extends RecyclerView.Adapter<RecyCheckBoxAdapter.MyViewHolder> {
    private Context mContext;
    private boolean isEnableDelete;

    private List<TsTypeInfo.DataBean> data;

    public RecyCheckBoxAdapter(Context mContext, List<TsTypeInfo.DataBean> data, boolean isEnableDelete) {
        this.mContext = mContext;
        this.data = data;
        this.isEnableDelete = isEnableDelete;
    }

    @Override
    public RecyCheckBoxAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_check, parent, false);

        RecyCheckBoxAdapter.MyViewHolder viewHolder = new RecyCheckBoxAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyCheckBoxAdapter.MyViewHolder holder, final int position) {
        // Binding sets the text, and the box's checked state is loaded from the bean after the
        // listener is replaced.
        holder.checkBoxName.setText(data.get(position).getTypename());
        // The new listener is set before setChecked. Otherwise, on a recycled holder, the previous
        // listener would still be attached and would write this item's state into the bean at the
        // old position.
        holder.checkBoxName.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the bean at the position captured at bind time.
                data.get(position).setChecked(isChecked);
            }
        });
        holder.checkBoxName.setChecked(data.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        // data must not be null.
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoxName;

        MyViewHolder(View itemView) {
            super(itemView);
            checkBoxName = (CheckBox) itemView.findViewById(R.id.cb_name);
        }

    }

}
