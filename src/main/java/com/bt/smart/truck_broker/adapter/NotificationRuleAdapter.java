/*
 * Lists notification rules, showing each rule's title and creation date. Tapping a row opens
 * NotificationRuleDetailActivity with that rule's id. The data list goes straight to the
 * RecyclerAdapter base constructor, and the base class calls setData for each visible row.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.userAct.NotificationRuleDetailActivity;
import com.bt.smart.truck_broker.messageInfo.NotificationRuleInfo;

import java.util.List;

public class NotificationRuleAdapter extends RecyclerAdapter<NotificationRuleInfo.NotificationRuleBean> {

    private Context mContext;
    public NotificationRuleAdapter(Context context, List<NotificationRuleInfo.NotificationRuleBean> dataList) {
        super(context, dataList);
        mContext = context;
    }

    @Override
    public BaseViewHolder<NotificationRuleInfo.NotificationRuleBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new NotificationRuleViewHolder(parent, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<NotificationRuleInfo.NotificationRuleBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class NotificationRuleViewHolder extends BaseViewHolder<NotificationRuleInfo.NotificationRuleBean> {

        private Context mContext;

        NotificationRuleViewHolder(ViewGroup parent, Context context) {
            // The holder is created with the rule row layout; setText finds views inside it.
            super(parent, R.layout.adapter_notification_rule);
            mContext = context;
        }

        @Override
        public void setData(NotificationRuleInfo.NotificationRuleBean item) {
            super.setData(item);
            setText(R.id.tv_title,item.getFtitle());
            setText(R.id.tv_create_time,item.getCreate_date());
        }

        private void setText(int res, String s) {
            TextView textView = findViewById(res);
            textView.setText(s);
        }

        /**
         * Only the rule's id is put in the intent, not the bean. ActivityUtils starts the activity
         * without using this holder's context.
         */
        @Override
        public void onItemViewClick(NotificationRuleInfo.NotificationRuleBean data) {
            super.onItemViewClick(data);
            Intent intent = new Intent(mContext, NotificationRuleDetailActivity.class);
            intent.putExtra("id", data.getId());
            ActivityUtils.startActivity(intent);
        }
    }
}
