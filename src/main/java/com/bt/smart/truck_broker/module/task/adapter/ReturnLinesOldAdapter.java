/*
 * Renders expired return lines from TaskOftenLineListBean items, using the same row layout as
 * ReturnLinesAdapter but a different set-up. The edit button is relabelled for republishing, the
 * expired-time label is shown and the notification switch row is hidden. The goods link opens
 * TaskLooksGoodsActivity with the bean, and delete (after confirmation), the switch and edit
 * report to the one OnLvLinesClickListening registered by setNavigationListening.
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
import com.bt.smart.truck_broker.module.task.TaskLooksGoodsActivity;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.view.SwitchButton;

import java.util.List;

public class ReturnLinesOldAdapter extends RecyclerAdapter<TaskOftenLineListBean> {
    private Context mContext;
    private List<TaskOftenLineListBean> mList;
    private OftenLineFragment oftenLineFragment;

    /**
     * The base adapter gets only the context; the optional list is just stored.
     */
    public ReturnLinesOldAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public ReturnLinesOldAdapter(Context context, List<TaskOftenLineListBean> mDataList) {
        super(context);
        this.mList = mDataList;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<TaskOftenLineListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // All rows share adapter_return_lines whatever the viewType.
        return new TaskLineInfoViewHolder(parent, R.layout.adapter_return_lines);
    }

    /**
     * View holder whose lookups and listeners are all refreshed on each setData.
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
            // Views are found again and listeners rebuilt on each bind, each capturing this call's
            // data, so a recycled row's clicks refer to its current bean.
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
            // An empty cargo type hides the label with GONE; otherwise it is shown again, which
            // matters for recycled rows.
            if (!StringUtils.isEmpty(data.getCargoTypeValue())){
                tv_good_type.setVisibility(View.VISIBLE);
            }else {
                tv_good_type.setVisibility(View.GONE);

            }
            // Car length and type joined by a spaced slash; a null part appears as "null" through
            // string concatenation.
            tv_explain.setText(data.getCarLongValue()+"  /  "+data.getCarTypeValue());
            // Counts above 99 show as "99+": 250 shows "99+", 7 shows "7".
            if (Integer.valueOf(data.getOrderCount())>99){
                tvCount.setText("99+");
            }else {
                tvCount.setText(data.getOrderCount()+"");
            }
            tvLastTime.setText("最晚时间："+data.getLastTime());
            // These three settings give expired rows their look: republish label, visible
            // expired-time text and a hidden switch row.
            tvEdit.setText("重新发布");
            tvLastTimeOver.setVisibility(View.VISIBLE);
            llSwitch.setVisibility(View.GONE);
            // Title extras are built with "" + so a null name arrives as "null"; the bean is sent
            // as "where", so it must be Serializable or Parcelable for putExtra.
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
                    // The delete callback fires only after the user confirms in the popup, and
                    // only when a listener is registered; it passes the line id.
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
            // Here the switch listener is attached before the checked state is set, the reverse of
            // ReturnLinesAdapter.
            switchNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                    if (onNavigationListening != null) {
                        onNavigationListening.onChangeOnOffClick(button, data.getId(), isChecked);
                    }
                }
            });
            // The switch still mirrors the bean's on/off flag even though its row is hidden above.
            if (data.isOnoff()){
                switchNotification.setChecked(true);
            }else {
                switchNotification.setChecked(false);
            }
            // The relabelled button reports the full bean to onEditItemClick.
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
     * Shared by every row; null until setNavigationListening, and each callback checks for null,
     * so taps before registration are dropped.
     */
    private ReturnLinesOldAdapter.OnLvLinesClickListening onNavigationListening;
    public void setNavigationListening(ReturnLinesOldAdapter.OnLvLinesClickListening listener) {
        onNavigationListening = listener;
    }

    /**
     * Callback contract: the bean for edit, the line id for delete, and the id plus the new state
     * for on/off.
     */
    public interface OnLvLinesClickListening {
        void onEditItemClick(View view, TaskOftenLineListBean city);
        void onDeleteItemClick(View view, String lineISDelete);
        void onChangeOnOffClick(View view, String lineOnKffId, boolean CheckedButton);

    }
}
