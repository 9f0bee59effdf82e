/*
 * Fills a ListView with one row per TaskOftenLineListBean: origin, destination, cargo type, truck
 * length and type, an order count and a notification switch. Tapping the goods-detail text opens
 * TaskLooksGoodsActivity for that route. Delete (after a confirm popup), edit and switch changes
 * go to the listener set through setNavigationListening, and are dropped while none is set. The
 * list is kept as passed, so changes to it show once the adapter is notified.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.task.OftenLineFragment;
import com.bt.smart.truck_broker.module.task.TaskLooksGoodsActivity;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.SwitchButton;

import java.util.List;

public class LvLinesAdapter extends BaseAdapter {

    private List<TaskOftenLineListBean> mList;

    private Context mContext;

    private OftenLineFragment oftenLineFragment;

    public LvLinesAdapter(Context context, List<TaskOftenLineListBean> mList, OftenLineFragment oftenLineFragment) {
        this.mContext = context;
        this.mList = mList;
        this.oftenLineFragment=oftenLineFragment;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return mList == null ? 0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        View view;
        // A new row inflates the layout and caches its views in a holder kept as the view's tag. A
        // recycled row reads the holder back from the tag, so the lookups run only once per row
        // view.
        if (convertView == null) {
            holder = new MyViewHolder();
            view = View.inflate(mContext, R.layout.adapter_personal_lines, null);
            holder.tv_fh = (TextView) view.findViewById(R.id.tv_fh);
            holder.tv_xh = (TextView) view.findViewById(R.id.tv_xh);
            holder.tv_good_type = (TextView) view.findViewById(R.id.tv_good_type);
            holder.tv_explain = (TextView) view.findViewById(R.id.tv_explain);
            holder.tvGoodsSource = (TextView) view.findViewById(R.id.tv_goods_detail);
            holder.tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            holder.tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
            holder.switchNotification = (SwitchButton) view.findViewById(R.id.switch_notification);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }

        holder.tv_fh.setText(mList.get(position).getOriginName());
        holder.tv_xh.setText(mList.get(position).getDestinationName());
        holder.tv_good_type.setText(mList.get(position).getCargoTypeValue());
//        忽略为空
        if (!StringUtils.isEmpty(mList.get(position).getCargoTypeValue())){
            holder.tv_good_type.setVisibility(View.VISIBLE);
        }else {
            holder.tv_good_type.setVisibility(View.GONE);
        }
        holder.tv_explain.setText(mList.get(position).getCarLongValue() + "/" + mList.get(position).getCarTypeValue());
        // The count is parsed as an integer and capped for display: 150 shows as 99+, 42 shows as
        // 42, and an empty count shows 0.
        if (!StringUtils.isEmpty(mList.get(position).getOrderCount())){
            if (Integer.valueOf(mList.get(position).getOrderCount())>99){
                holder.tvCount.setText("99+");
            }else {
                holder.tvCount.setText(mList.get(position).getOrderCount());
            }
        }else {
            holder.tvCount.setText("0");
        }
        // Listeners are set again on every bind, replacing the ones a recycled row had. Each
        // captures position, so a click acts on the item now shown.
        holder.tvGoodsSource.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(mContext, TaskLooksGoodsActivity.class);
                // Appending an empty string makes a null name arrive as the text null; the whole
                // bean goes along as a Parcelable extra named where.
                intent.putExtra("titleLeft", mList.get(position).getOriginName() + "");
                intent.putExtra("titleRight", mList.get(position).getDestinationName() + "");
                intent.putExtra("where", (Parcelable) mList.get(position));
                mContext.startActivity(intent);
            }
        });

        holder.tvDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The delete callback gets the item id only after the popup is confirmed; mList
                // itself is not changed here.
                PopWindowUtil.getInstance().showPopupWindow(mContext, "是否确定删除？", new PopWindowUtil.OnCountersignListener() {
                    @Override
                    public void countersign() {
                        if (onNavigationListening!=null){
                            onNavigationListening.onDeleteItemClick(view,mList.get(position).getId());
                        }
                    }
                });
            }
        });

        holder.tvEdit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (onNavigationListening!=null){
                    // Edit reports the row position rather than the id, so it only has meaning
                    // against this same list.
                    onNavigationListening.onEditItemClick(view,position);
                }
            }
        });

        // The switch mirrors isOnoff each time the row is bound.
        if (mList.get(position).isOnoff()){
            holder.switchNotification.setChecked(true);
        }else {
            holder.switchNotification.setChecked(false);
        }
        holder.switchNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (onNavigationListening!=null){
                    // A toggle reports the item id and the new state; the bean's onoff value is
                    // left as it was.
                    onNavigationListening.onChangeOnOffClick(view,mList.get(position).getId(),isChecked);
                }
            }
        });

        return view;
    }

    private class MyViewHolder {
        TextView tv_fh, tv_xh, tv_good_type, tv_explain,tvGoodsSource, tvDelete, tvEdit, tvCount;
        SwitchButton switchNotification;
    }

    /**
     * Null until setNavigationListening runs; each of the three callbacks checks it before use.
     */
    private OnLvLinesClickListening onNavigationListening;
    public interface OnLvLinesClickListening{
        void onDeleteItemClick(View view,String id);
        void onEditItemClick(View view,int position);
        void onChangeOnOffClick(View view,String id,boolean isOn);
    }
    public void setNavigationListening(OnLvLinesClickListening onNavigationListening){
        this.onNavigationListening=onNavigationListening;
    }

}
