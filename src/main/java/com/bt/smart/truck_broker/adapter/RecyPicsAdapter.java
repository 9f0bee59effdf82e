/*
 * Shows pictures grouped under section headers. Header rows show the section's header text. Item
 * rows read the section's t value, which is either one of two marker codes meaning no picture is
 * shown or an image address loaded through GlideLoaderUtil. A tap on a picture sends the holder
 * position to the listener set with setDiyClickListener.
 */
package com.bt.smart.truck_broker.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.viewmodel.MyAllPicSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPicsAdapter extends BaseSectionQuickAdapter<MyAllPicSection, BaseViewHolder> {

    private Activity mContext;

    public RecyPicsAdapter(int layoutResId, int sectionHeadResId, Activity mContext, List<MyAllPicSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = mContext;
    }

    public interface OnDiyClickListener {
        /**
         * d is the tapped row's position in the adapter's combined list, which includes header
         * rows.
         */
        void onSlefClick(int d);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyAllPicSection item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAllPicSection item) {
        // The markers are compared as "1".equals(...), so a null t is not matched and falls
        // through to the image branch.
        if ("1".equals(item.t)) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
            helper.getView(R.id.tv_noPic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_noPic, "无需上传图片");
        } else if ("2".equals(item.t)) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
            helper.getView(R.id.tv_noPic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_noPic, "图片未上传");
        } else {
            // Every branch sets both views' visibility, because a recycled row may still show the
            // other state.
            helper.getView(R.id.tv_noPic).setVisibility(View.GONE);
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            GlideLoaderUtil.showImageView(mContext, item.t, (ImageView) helper.getView(R.id.img_pic));
        }
        // The position is read at tap time rather than bind time; the listener is invoked without
        // a null check, so it must be set first.
        helper.getView(R.id.img_pic).setOnClickListener((View v) -> clickListener.onSlefClick(helper.getPosition()));
    }

    private OnDiyClickListener clickListener;

    public void setDiyClickListener(OnDiyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
