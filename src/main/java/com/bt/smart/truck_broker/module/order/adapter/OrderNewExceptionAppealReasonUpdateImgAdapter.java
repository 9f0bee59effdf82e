/*
 * Drives the photo grid for an order exception appeal, where the final row is an add tile with a
 * counter and the other rows are photos. The add tile shows the photo count over 6 and blocks
 * further picks at the configured limit. Below the limit it posts "selectPhoto" on the default
 * EventBus, but only when its own bean has type 1. Photo rows load from URL or local URI by type,
 * open the image pager over all photos, and delete their entry from the shared list before
 * reporting the remaining photo count.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.order.OrderDetailsConsignorFileLooksImgsBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderNewExceptionAppealReasonUpdateImgAdapter extends BaseRecycleNewAdapter<OrderDetailsConsignorFileLooksImgsBean> {
    private int defultPhotoNums = 10;
    private List<OrderDetailsConsignorFileLooksImgsBean> data;
    public OrderNewExceptionAppealReasonUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsBean> data) {
        super(layoutResId, data);
        // Kept by both constructors because the add tile's counter reads this list.
        this.data = data;
    }

    public OrderNewExceptionAppealReasonUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsBean> data, int defultPhotoNums) {
        super(layoutResId, data);
        this.data = data;
        this.defultPhotoNums = defultPhotoNums;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailsConsignorFileLooksImgsBean item) {
        ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
        TextView tv_img_number = (TextView) holder.getView(R.id.tv_img_number);
        ImageView img_delect = (ImageView) holder.getView(R.id.img_delect);
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            tv_img_number.setVisibility(View.VISIBLE);
            if (data.size()>0){
                // Counts entries minus the trailing placeholder, so 4 entries show "3/6". The 6 is
                // fixed text and does not follow defultPhotoNums, and with an empty list the text
                // is left as it was.
                tv_img_number.setText((data.size()-1)+"/6");
            }
            GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_img_camera_num);
            img_delect.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(view -> {
                if (getItemCount() == defultPhotoNums+1){
                    ((BaseActivitys)mContext).showToast("您已选择"+defultPhotoNums+"张图片");
                    return;
                }else {
                    // A tap posts the pick request only when the placeholder bean has type 1;
                    // other types do nothing.
                    if(item.getType() == 1){
                        EventBus.getDefault().post("selectPhoto");
                    }
                }
            });
        } else {
            // Hidden on photo rows because a recycled holder may last have shown the add tile's
            // counter.
            tv_img_number.setVisibility(View.GONE);
            if (item.getType() == 0) {
                GlideUtils.loadImage(this.mContext,item.getUrl(), imgPhoto);;
            } else {
                GlideUtils.loadImage(this.mContext,item.getImgUri(), imgPhoto);
            }
            img_delect.setVisibility(View.VISIBLE);
            imgPhoto.setOnClickListener(view -> {
                List<String> uris = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if(mData.get(i).getType() == 1){
                        // Local entries are passed as the URI's own string, not resolved to a file
                        // path.
                        uris.add(mData.get(i).getImgUri().toString());
                    }else {
                        uris.add(mData.get(i).getUrl());
                    }
                }
                // Removes by index the last slot, which is the placeholder's because uris holds
                // one entry per item: 4 items give 4 entries and leave 3.
                uris.remove(mData.size()-1);
                ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,uris,holder.getPosition(),imageSize);
            });
            img_delect.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    mData.remove(holder.getLayoutPosition());
                    notifyItemRemoved(holder.getLayoutPosition());
                    if (mData.size() > 0 && onDeleteClickListening != null) {
                        // Reports the photo count without the add tile, so 4 entries left after
                        // removal report 3.
                        onDeleteClickListening.OnDeleteClickListening(mData.size()-1, holder.getPosition());
                    }
					LogUtil.e("1111111111：：：",mData.size()+"aaa");

                    // The range always reaches the last row, so the add tile is rebound and its
                    // counter is recomputed.
                    notifyItemRangeChanged(holder.getLayoutPosition(),getItemCount()-holder.getLayoutPosition());
                }
            });

        }
    }


    public interface OnDeleteClickListening {
        void OnDeleteClickListening(int size, int position);
    }

    private OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }
}
