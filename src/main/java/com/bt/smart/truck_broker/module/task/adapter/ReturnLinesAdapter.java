/*
 * Renders active return lines as rows of the lemon RecyclerAdapter, each bound from one
 * TaskOftenLineListBean. A row shows origin and destination, the cargo type (hidden when empty),
 * car length and type, an order count capped at "99+" and the latest time. Tapping the goods link
 * opens TaskLooksGoodsActivity with the bean. Delete (after a confirmation popup), the
 * notification switch and edit are not handled here; they go to the single OnLvLinesClickListening
 * that the host registers through setNavigationListening.
 */
package com.bt.smart.truck_broker.module.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.module.task.OftenLineFragment;
import com.bt.smart.truck_broker.module.task.ReturnLineListFragment;
import com.bt.smart.truck_broker.module.task.TaskLooksGoodsActivity;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.SwitchButton;

import java.util.List;

public class ReturnLinesAdapter extends RecyclerAdapter<TaskOftenLineListBean> {
    private Context mContext;
    private List<TaskOftenLineListBean> mList;
    private ReturnLineListFragment returnLineListFragment;
    private OftenLineFragment oftenLineFragment;

    /**
     * The constructors pass only the context to the base adapter; the list and fragment arguments
     * are just stored in fields.
     */
    public ReturnLinesAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public ReturnLinesAdapter(Context context, List<TaskOftenLineListBean> mDataList,OftenLineFragment oftenLineFragment) {
        super(context);
        this.oftenLineFragment = oftenLineFragment;
        this.mList = mDataList;
        this.mContext = context;
    }

    public ReturnLinesAdapter(Context context, List<TaskOftenLineListBean> mDataList,ReturnLineListFragment returnLineListFragment) {
        super(context);
        this.returnLineListFragment = returnLineListFragment;
        this.mList = mDataList;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<TaskOftenLineListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the adapter_return_lines layout.
        return new TaskLineInfoViewHolder(parent, R.layout.adapter_return_lines);
    }

    /**
     * Holds one row's views; the lookups and listeners are redone on every setData call.
     */
    class TaskLineInfoViewHolder extends BaseViewHolder<TaskOftenLineListBean> {
        TextView tv_place_fh;
        TextView tv_place_sh;
        TextView tv_good_type;
        TextView tvDelete;
        TextView tvEdit;//编辑
        TextView tv_explain;//说明

        TextView tvGoodsSource;//货源
        TextView tvLastTime;//最晚时间
        TextView tvLastTimeOver;//最晚时间
        LinearLayout llSwitch;
        TextView tvCount;
        SwitchButton switchNotification;

        public TaskLineInfoViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public TaskLineInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(final TaskOftenLineListBean data) {
            // Each bind looks the views up again and attaches new listeners that capture this
            // call's final data, so after recycling, clicks act on the bean now shown rather than
            // an earlier one.
            super.setData(data);
            tv_place_fh = findViewById(R.id.tv_place_fh);
            tv_place_sh = findViewById(R.id.tv_place_sh);
            tv_good_type=findViewById(R.id.tv_good_type);
            tv_explain=findViewById(R.id.tv_explain);
            tvGoodsSource = findViewById(R.id.tv_goods_detail);
            tvEdit = findViewById(R.id.tv_edit);
            tvDelete = findViewById(R.id.tv_delete);
            tvCount = findViewById(R.id.tv_count);
            switchNotification = findViewById(R.id.switch_notification);
            tvLastTime=findViewById(R.id.tv_last_time);
            tvLastTimeOver=findViewById(R.id.tv_last_time_over);
            llSwitch=findViewById(R.id.ll_switch);
            tv_place_fh.setText(data.getOriginName());
            tv_place_sh.setText(data.getDestinationName());
            tv_good_type.setText(data.getCargoTypeValue());
            // Rows without a cargo type collapse the label with GONE, so it takes no space; it is
            // made visible again explicitly because recycled rows may have hidden it.
            if (!StringUtils.isEmpty(data.getCargoTypeValue())){
                tv_good_type.setVisibility(View.VISIBLE);
            }else {
                tv_good_type.setVisibility(View.GONE);

            }
            // Length and type are joined with a spaced slash; by Java string concatenation a null
            // value prints as "null".
            tv_explain.setText(data.getCarLongValue()+"  /  "+data.getCarTypeValue());
            // The count is capped for display: 150 shows "99+", while 42 shows "42".
            if (Integer.valueOf(data.getOrderCount())>99){
                tvCount.setText("99+");
            }else {
                tvCount.setText(data.getOrderCount()+"");
            }
            tvLastTime.setText("最晚时间："+data.getLastTime());
                // The edit label is set in code because ReturnLinesOldAdapter uses the same layout
                // with a different label.
                tvEdit.setText("编辑");
                // The titles are prefixed with "" so null names become the text "null" rather than
                // a null extra. The whole bean goes in as "where", which the Intent extras API
                // accepts only for Serializable or Parcelable values.
                tvGoodsSource.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Intent intent = new Intent(mContext, TaskLooksGoodsActivity.class);
                        intent.putExtra("titleLeft", "" + data.getOriginName());
                        intent.putExtra("titleRight", "" + data.getDestinationName());
                        intent.putExtra("where", data);
                        mContext.startActivity(intent);
                    }
                });
                tvDelete.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Delete goes through a confirmation popup; the listener is called only on
                        // confirm, only if one is set, and gets the line id rather than the row
                        // position.
                        PopWindowUtil popWindowUtil = PopWindowUtil.getInstance();
                        popWindowUtil.showPopupWindow(mContext, "是否确定删除？", new PopWindowUtil.OnCountersignListener() {
                            @Override
                            public void countersign() {
                                if (onNavigationListening != null) {
                                    onNavigationListening.onDeleteItemClick(view, data.getId());
                                }
                            }
                        });
                    }
                });
                // The checked state is applied before this bind's listener is attached;
                // ReturnLinesOldAdapter does these two steps in the opposite order.
                if (data.isOnoff()){
                    switchNotification.setChecked(true);
                }else {
                    switchNotification.setChecked(false);
                }
                // Switch changes go to the host with the line id and the new checked state.
                switchNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                        if (onNavigationListening != null) {
                            onNavigationListening.onChangeOnOffClick(button, data.getId(), isChecked);
                        }
                    }
                });
                // Edit hands the whole bean to the host, unlike delete and switch, which send only
                // the id.
                tvEdit.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        if (onNavigationListening != null) {
                            onNavigationListening.onEditItemClick(view, data);
                        }
                    }
                });
        }
    }

    /**
     * One listener shared by all rows; until setNavigationListening is called it is null, and the
     * null checks make delete, switch and edit taps do nothing.
     */
    private ReturnLinesAdapter.OnLvLinesClickListening onNavigationListening;
    public void setNavigationListening(ReturnLinesAdapter.OnLvLinesClickListening listener) {
        onNavigationListening = listener;
    }

    /**
     * Host callbacks: edit receives the bean, while delete and on/off receive the line id string,
     * plus the new state for on/off.
     */
    public interface OnLvLinesClickListening {
        void onEditItemClick(View view, TaskOftenLineListBean city);
        void onDeleteItemClick(View view, String lineISDelete);
        void onChangeOnOffClick(View view, String lineOnKffId, boolean CheckedButton);

    }
}
