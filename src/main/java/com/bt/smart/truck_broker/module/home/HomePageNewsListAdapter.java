/*
 * Renders each message row and turns row taps and delete taps into calls on the one listener the
 * activity sets. convert fills the time, title and content text, colours the title by msgType and
 * shows an image by readFlag. It then attaches two click listeners. The delete listener removes
 * the row from the adapter's data and animates it out before telling the listener. The row
 * listener forwards the msgId only in the cases checked below.
 */
package com.bt.smart.truck_broker.module.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息列表适配器
 */
public class HomePageNewsListAdapter extends BaseRecycleNewAdapter<HomePageNewsListDataInfoBean> {
    /**
     * This may be null, and each click checks it before calling. With no listener set, a delete
     * still removes the row on screen.
     */
    private OnButtonClickListening onButtonClickListening;

    public HomePageNewsListAdapter(int layoutResId, List<HomePageNewsListDataInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final HomePageNewsListDataInfoBean datas) {
        LinearLayout rlItemLayoutHomePageNewsList         = holder.getView(R.id.ll_item_layout_home_page_news_list);
        TextView     tvItemLayoutHomePageNewsListTime     = holder.getView(R.id.tv_item_layout_home_page_news_list_time);
        TextView     tvItemLayoutHomePageNewsListType     = holder.getView(R.id.tv_item_layout_home_page_news_list_type);
        TextView     tvItemLayoutHomePageNewsListInfo     = holder.getView(R.id.tv_item_layout_home_page_news_list_info);
        ImageView    ivItemLayoutHomePageNewsListOverdue  = holder.getView(R.id.iv_item_layout_home_page_news_list_zz);
        LinearLayout llItemLayoutHomePageNewsListDelete   = holder.getView(R.id.ll_item_layout_home_page_news_list_delete);

        tvItemLayoutHomePageNewsListTime.setText(datas.getCreateTime());
        tvItemLayoutHomePageNewsListType.setText(datas.getMsgTitle());
        tvItemLayoutHomePageNewsListInfo.setText(datas.getMsgContent());
        //设置消息类型颜色
        if ("2".equals(datas.getMsgType())) {
            tvItemLayoutHomePageNewsListType.setTextColor(Color.parseColor("#18C349"));
        } else {
            tvItemLayoutHomePageNewsListType.setTextColor(Color.parseColor("#333333"));
        }
        //设置是否已读
        if("1".equals(datas.getReadFlag())) {
            ivItemLayoutHomePageNewsListOverdue.setVisibility(View.VISIBLE);
        } else {
            ivItemLayoutHomePageNewsListOverdue.setVisibility(View.GONE);
        }
        /*-----------------------------------------------------------------------*/
        //条目点击事件
        rlItemLayoutHomePageNewsList.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A row whose clickFlag is not "1" is forwarded only while readFlag is "0", so
                // tapping it after it is read does nothing. A row with clickFlag "1" is always
                // forwarded, so it can open its screen again. For example, clickFlag "0" with
                // readFlag "0" is forwarded, while clickFlag "0" with readFlag "1" is ignored.
                if (!"1".equals(datas.getClickFlag())) {
                    if ("0".equals(datas.getReadFlag())) {
                        if (onButtonClickListening != null) {
                            onButtonClickListening.onWatchNewsListening(datas.getMsgId());
                        }
                    }
                } else {
                    if (onButtonClickListening != null) {
                        onButtonClickListening.onWatchNewsListening(datas.getMsgId());
                    }
                }
            }
        });
        //删除条目点击事件
        llItemLayoutHomePageNewsListDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The position is read from the holder at click time, not captured when the row
                // was bound, so it matches the row's current place after earlier removals. The row
                // leaves the list before the server is asked to delete it.
                mData.remove(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());
                if (onButtonClickListening != null) {
                    onButtonClickListening.onDeleteClickListening(datas.getMsgId());
                }
                LogUtil.e("11111111删除", "ll_item_layout_home_page_news_list_delete");
            }
        });

        /*-----------------------------------------------------------------------*/
    }

    /**
     * Both callbacks receive the msgId of the row that was tapped.
     */
    public interface OnButtonClickListening {
        void onWatchNewsListening(String msgId);

        void onDeleteClickListening(String msgId);
    }

    public void setOnButtonClickListening(OnButtonClickListening onButtonClickListening) {
        this.onButtonClickListening = onButtonClickListening;
    }
}
