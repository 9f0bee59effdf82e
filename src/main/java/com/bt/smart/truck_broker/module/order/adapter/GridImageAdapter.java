/*
 * Shows a list of LocalMedia as square-cornered tiles built in code, each with a delete mark at
 * the top right. An add tile follows the pictures while fewer than selectMax are shown. Tapping
 * the add tile calls onAddPicClickListener. Delete removes the item from the list, redraws the
 * grid and then calls OnDelPicClickListener.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选的图片（右上角可删除），没选满时最后一格是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types: the add tile at position list.size(), and pictures at every position before it.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of nine pictures until setSelectMax is called.
     */
    private int selectMax = 9;
    private OnDelPicClickListener mOnDelPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDelPicClickListener {
        void onDelPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 直接用传入的列表，删除图片时也从这个列表删
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setmOnDelPicClickListener(OnDelPicClickListener listener) {
        mOnDelPicClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells (the last being the add tile), while
        // nine pictures give nine cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the extra cell, so at the cap
        // every position is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 dp converted to pixels: at density 3 the tile is 240 px tall with 15 px padding and a
        // 60 px delete mark.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        int pad = size / 16;
        FrameLayout item = new FrameLayout(mContext);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        item.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(mContext);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        delete.setGravity(Gravity.CENTER);
        int deleteSize = size / 4;
        item.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return new ViewHolder(item, image, delete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add tile hides the delete mark and returns before any image is loaded.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_select_upload_update_img_camera);
            holder.mDelete.setVisibility(View.GONE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when Luban produced one; otherwise the original path is
        // used.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        GlideUtils.loadImage(mContext, path, holder.mImg);
        holder.mImg.setOnClickListener(null);
        holder.mDelete.setVisibility(View.VISIBLE);
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from bind time, because earlier
                // deletes shift the items. NO_POSITION and the size check skip a click that lands
                // during a layout change.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full redraw lets the add tile come back once the count drops below
                    // selectMax.
                    notifyDataSetChanged();
                    if (mOnDelPicClickListener != null) {
                        // Called after the removal, so the listener sees the list already
                        // shortened.
                        mOnDelPicClickListener.onDelPicClick();
                    }
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final TextView mDelete;

        ViewHolder(View view, ImageView img, TextView delete) {
            super(view);
            mImg = img;
            mDelete = delete;
        }
    }
}
