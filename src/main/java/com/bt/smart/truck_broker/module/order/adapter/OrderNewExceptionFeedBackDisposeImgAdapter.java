/*
 * Shows a list of image URL strings and, when one is tapped, opens a full-screen image pager over
 * every URL in the adapter, starting at the tapped one. Each bound row loads its URL into
 * img_photo through GlideUtils and sets the click handler that starts the pager.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.widget.ImageView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.order.OrderDetailsConsignorFileLooksImgsBean;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderNewExceptionFeedBackDisposeImgAdapter extends BaseRecycleNewAdapter<String> {
    private OnDeleteClickListening onDeleteClickListening;
    private List<OrderDetailsConsignorFileLooksImgsBean> data;

    public OrderNewExceptionFeedBackDisposeImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imgPhoto = holder.getView(R.id.img_photo);
        GlideUtils.loadImage(mContext, item, imgPhoto);
        // The adapter's list is copied when the tap happens, so the pager gets the URLs held at
        // that moment. The tapped view's measured width and height become the ImageSize, and the
        // holder position picks the first page, so tapping the third image opens the pager at
        // index 2.
        imgPhoto.setOnClickListener(v -> {
            ArrayList<String> listUrl = new ArrayList<>(mData);
            ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
            ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, listUrl,
                    holder.getPosition(), imageSize);
        });
    }

    public interface OnDeleteClickListening {
        void OnDeleteClickListening(int parentPosition, int childPosition);
    }

    public void setOnDeleteClickListening(OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }
}
