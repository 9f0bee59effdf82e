/*
 * Binds a view-only list of photo thumbnails, each loaded from its URL, with the delete badge
 * hidden on every bind. Tapping any thumbnail collects every item's URL in list order and opens
 * the shared image pager at the tapped position, sized from the tapped view. Each bound URL is
 * also written to the log.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksImgsNewsBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectPhotoSelectLookUpdateImgAdapter extends BaseRecycleNewAdapter<OrderDetailsConsignorFileLooksImgsNewsBean> {
    /**
     * Starts at 10; only the three-argument constructor changes it.
     */
    private int defultPhotoNums = 10;
    /**
     * Set only by the three-argument constructor; with the two-argument one it stays null.
     */
    private List<OrderDetailsConsignorFileLooksImgsNewsBean> data;
    public CommonSelectPhotoSelectLookUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsNewsBean> data) {
        super(layoutResId, data);
    }

    public CommonSelectPhotoSelectLookUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsNewsBean> data, int defultPhotoNums) {
        super(layoutResId, data);
        this.data = data;
        this.defultPhotoNums = defultPhotoNums;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailsConsignorFileLooksImgsNewsBean item) {
        ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
        ImageView img_delect = (ImageView) holder.getView(R.id.img_delect);
        // Logged at error level through LogUtil on each bind, so scrolling writes one entry per
        // shown item.
        LogUtil.e("11111111111111aaa","item.getUrl()"+item.getUrl()+"");
        GlideUtils.loadImage(this.mContext,item.getUrl(), imgPhoto);
        img_delect.setVisibility(View.GONE);
        imgPhoto.setOnClickListener(view -> {
            List<String> uris = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                    // Every item's URL goes in and none is dropped, so pager page i shows adapter
                    // item i.
                    uris.add(mData.get(i).getUrl());
            }
            ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            // Started from the application context rather than the adapter's context.
            ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,uris,holder.getPosition(),imageSize);
        });
    }

    public interface OnDeleteClickListening {
        void OnDeleteClickListening(int size, int position);
    }

    private OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }


}
