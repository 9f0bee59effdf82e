/*
 * Binds a photo grid whose data list holds the chosen image Uris followed by one trailing entry
 * for the add tile. convert tells the tile apart by layout position, so that entry must stay last.
 * Photo rows preview and delete in place, while the tile posts an EventBus event for its host to
 * add a photo.
 */
package com.bt.smart.truck_broker.module.mine.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.mine.kotlin.ImagePagerActivityKt;
import com.bt.smart.truck_broker.utils.FileUtil;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：前面是已选图片（可删除、点开看大图），最后一项是添加按钮（占位，不是图片）
 */
public class CommonSelectPhotoAdapter extends BaseRecycleNewAdapter<Uri> {
    /**
     * Limit on photos, not counting the add tile; the constructor always overwrites the default.
     */
    private int maxPhotoNums = 3;

    public CommonSelectPhotoAdapter(int layoutResId, List<Uri> data, int maxPhotoNums) {
        super(layoutResId, data);
        this.maxPhotoNums = maxPhotoNums;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Uri item) {
        ImageView imgPhoto = holder.getView(R.id.img_photo);
        ImageView imgDelect = holder.getView(R.id.img_delect);
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            // 添加按钮：选满了提示，没满通知页面去选图
            imgPhoto.setImageResource(R.mipmap.ic_select_upload_update_img_camera);
            imgDelect.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(view -> {
                // The item count includes the tile: with a limit of 3, three photos make 4 items,
                // 4 >= 3 + 1, and the toast shows.
                if (getItemCount() >= maxPhotoNums + 1) {
                    ((BaseActivitys) mContext).showToast("最多选择" + maxPhotoNums + "张图片");
                } else {
                    EventBus.getDefault().post("selectPhoto");
                }
            });
        } else {
            GlideUtils.loadImage(mContext, item, imgPhoto);
            imgDelect.setVisibility(View.VISIBLE);
            imgPhoto.setOnClickListener(view -> {
                List<String> uris = new ArrayList<>();
                // Stops before the last entry so the tile's placeholder is not passed to the
                // pager; photo positions match pager indices.
                for (int i = 0; i < mData.size() - 1; i++) {
                    uris.add(FileUtil.getRealFilePath(mContext, mData.get(i)));
                }
                ImagePagerActivityKt.ImageSize imageSize = new ImagePagerActivityKt.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivityKt.Companion.startImagePagerActivity(BaseApplication.AppContext, uris, holder.getLayoutPosition(), imageSize);
            });
            imgDelect.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    int position = holder.getLayoutPosition();
                    // Removes by the holder's current position; the range update rebinds every
                    // later row, tile included, since each has moved up by one.
                    mData.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
            });
        }
    }
}
