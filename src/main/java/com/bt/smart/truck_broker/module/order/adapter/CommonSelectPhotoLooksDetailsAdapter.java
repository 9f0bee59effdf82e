/*
 * Shows a read-only set of photo thumbnails for order details. Each item's image comes from its
 * remote URL when its type is 0 and from its local image URI otherwise, and the layout's delete
 * badge is hidden on every bind. Tapping a thumbnail gathers all items' sources in list order and
 * opens the shared image pager at the tapped position. A delete listener can be stored through the
 * setter.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.view.View;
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

/**
 * 仅仅查看图片
 */

public class CommonSelectPhotoLooksDetailsAdapter extends BaseRecycleNewAdapter<OrderDetailsConsignorFileLooksImgsBean> {

    public CommonSelectPhotoLooksDetailsAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailsConsignorFileLooksImgsBean item) {
        ImageView imgPhoto = holder.getView(R.id.img_photo);
        ImageView img_delect = holder.getView(R.id.img_delect);
        // Type 0 selects the remote URL; every other type value falls back to the local URI.
        if (item.getType() == 0) {
            GlideUtils.loadImage(this.mContext,item.getUrl(), imgPhoto);
        } else {
            GlideUtils.loadImage(this.mContext,item.getImgUri(), imgPhoto);
        }
        img_delect.setVisibility(View.GONE);
        // The pager gets every item's URL or local URI in list order and opens at this holder's position, so
        // its page index matches the adapter index.
        imgPhoto.setOnClickListener(view -> {
            List<String> uris = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                OrderDetailsConsignorFileLooksImgsBean bean = mData.get(i);
                // String.valueOf turns a null local URI into the text "null" instead of throwing,
                // so the list keeps one entry per item.
                uris.add(bean.getType() == 0 ? bean.getUrl() : String.valueOf(bean.getImgUri()));
            }
            ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            // The pager is started from the application context, not the adapter's context, and
            // gets the tapped thumbnail's measured size.
            ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,uris,holder.getPosition(),imageSize);
        });
    }

    public interface OnDeleteClickListening {
        void OnDeleteClickListening(int size, int position);
    }

    private CommonSelectPhotoLooksDetailsAdapter.OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(CommonSelectPhotoLooksDetailsAdapter.OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }


}
