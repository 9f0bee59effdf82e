/*
 * Drives an image picker grid whose final row is always an add tile, so the backing list holds the
 * photos plus one trailing placeholder. The add tile shows a camera icon. Below the limit it asks
 * for more photos by posting the string "selectPhoto" on the default EventBus, and at the limit it
 * shows a toast instead. Photo rows load from the URL or the local URI by type, open the image
 * pager over all photos, and offer a delete badge that removes the entry and reports the remaining
 * photo count.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.module.order.OrderDetailsConsignorFileLooksImgsBean;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSelectPhotoSelectUploadUpdateImgAdapter extends BaseRecycleNewAdapter<OrderDetailsConsignorFileLooksImgsBean> {
    private int defultPhotoNums = 10;
    private List<OrderDetailsConsignorFileLooksImgsBean> data;
    public CommonSelectPhotoSelectUploadUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsBean> data) {
        super(layoutResId, data);
    }

    public CommonSelectPhotoSelectUploadUpdateImgAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksImgsBean> data, int defultPhotoNums) {
        super(layoutResId, data);
        this.data = data;
        this.defultPhotoNums = defultPhotoNums;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailsConsignorFileLooksImgsBean item) {
        ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
        ImageView img_delect = (ImageView) holder.getView(R.id.img_delect);
        // Position, not bean content, picks the add tile, so whichever entry is last is shown as
        // the camera tile.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_img_camera);
            img_delect.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(view -> {
                // The item count includes the add tile: with the default limit of 10, 11 items
                // means 10 photos, and the toast reports the limit.
                if (getItemCount() == defultPhotoNums+1){
                    ((BaseActivitys)mContext).showToast("您已选择"+defultPhotoNums+"张图片");
                }else {
                    // Posts a bare string event; a subscriber that matches that string has to open
                    // the picker.
                    EventBus.getDefault().post("selectPhoto");
                }
            });
        } else {
            if (item.getType() == 0) {
                GlideUtils.loadImage(this.mContext,item.getUrl(), imgPhoto);
            } else {
                GlideUtils.loadImage(this.mContext,item.getImgUri(), imgPhoto);
            }
            img_delect.setVisibility(View.VISIBLE);
            imgPhoto.setOnClickListener(view -> {
                // Each entry's own type chooses its source: the URL, or the real file path of
                // its URI.
                List<String> uris = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    // The test reads the tapped holder, not i. This branch only runs for non-last
                    // rows, so it holds on every pass and each entry is added.
                    if (holder.getLayoutPosition() != getItemCount() - 1) {
                        if (mData.get(i).getType() == 0) {
                            uris.add(mData.get(i).getUrl());
                        } else {
                            uris.add(FileUtil.getRealFilePath(mContext,mData.get(i).getImgUri()));
                        }
                    }
                }
                // Drops the last entry, the placeholder's, so pages line up with photo positions:
                // 3 photos plus the tile build 4 entries and keep 3.
                uris.remove(uris.size()-1);
                ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext,uris,holder.getPosition(),imageSize);
            });
            img_delect.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    mData.remove(holder.getLayoutPosition());
                    notifyItemRemoved(holder.getLayoutPosition());
                    // The count passed on excludes the add tile: 3 photos plus the tile, with one
                    // photo deleted, leaves 3 entries and reports 2.
                    if (mData.size() > 0 && onDeleteClickListening != null) {
                        onDeleteClickListening.OnDeleteClickListening(mData.size()-1, holder.getPosition());
                    }
					LogUtil.e("1111111111：：：",mData.size()+"aaa");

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
