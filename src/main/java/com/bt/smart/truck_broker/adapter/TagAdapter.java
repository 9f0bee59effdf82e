/*
 * Draws choice tags, each showing its text, with a solid border when the item is chosen and a
 * dashed border when it is not.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 标签
 */

public class TagAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {
    private Context mContext;

    /**
     * The list is passed unchecked to the base adapter. The layout must contain tv_place and a
     * LinearLayout linear_bg.
     */
    public TagAdapter(int layoutResId, Context mContext, List data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        helper.setText(R.id.tv_place, item.getCont());
        LinearLayout llBg = helper.getView(R.id.linear_bg);
        // The chosen flag is read on every bind, so a changed item shows its new border once it is
        // rebound.
        if (item.isChioce())
            llBg.setBackground(mContext.getResources().getDrawable(R.drawable.rect_solid_border));
        else
            llBg.setBackground(mContext.getResources().getDrawable(R.drawable.rect_dashed_border));
    }

}
