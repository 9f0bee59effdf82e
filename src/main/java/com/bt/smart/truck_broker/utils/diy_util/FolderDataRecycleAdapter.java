/*
 * Shows a list of FileInfo items as rows built in code, each with an optional thumbnail, the
 * file's name and a check box, and reports check-box changes to a listener by adapter position.
 * The adapter reads the caller's list and never changes choice itself. Each bind sets the box from
 * getChoice() == 1, so whoever owns the list must update choice from the listener if a toggled
 * state should survive rebinding. The isImage flag, fixed at construction, decides for every row
 * whether Glide loads the path as a thumbnail.
 */
package com.bt.smart.truck_broker.utils.diy_util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.utils.glide.GlideUtils;

import java.io.File;
import java.util.List;

/**
 * 本地文件列表：每行文件名（图片显示缩略图）和勾选框，勾选变化回调位置和是否选中
 */
public class FolderDataRecycleAdapter extends RecyclerView.Adapter<FolderDataRecycleAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list, held by reference; null is allowed and counts as no rows.
     */
    private final List<FileInfo> mData;
    /**
     * When true every row shows a thumbnail loaded from its file path; when false the thumbnail is
     * GONE so the name gets its width.
     */
    private final boolean isImage;
    private OnDiyListener onDiyListener;

    /**
     * Receives the adapter position and the new checked state when a bound row's box changes;
     * binding itself does not trigger it.
     */
    public interface OnDiyListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    public FolderDataRecycleAdapter(Context context, List<FileInfo> data, boolean isImage) {
        mContext = context;
        mData = data;
        this.isImage = isImage;
    }

    public void setOnDiyListener(OnDiyListener onDiyListener) {
        this.onDiyListener = onDiyListener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One 48dp unit in pixels sets the thumbnail size and the paddings; e.g. at density 2 it
        // is 96px, giving 24px side and 12px top and bottom padding.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                mContext.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(size / 4, size / 8, size / 4, size / 8);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumb, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setPadding(size / 4, 0, size / 4, 0);
        // Width 0 with weight 1 gives the name all space left between the thumbnail and the check
        // box.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        CheckBox check = new CheckBox(mContext);
        row.addView(check);
        return new ViewHolder(row, thumb, name, check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FileInfo info = mData.get(position);
        // A null path becomes an empty string so File and Glide get a non-null value; the shown
        // name is then empty.
        String path = info.getFilePath() == null ? "" : info.getFilePath();
        holder.name.setText(new File(path).getName());
        if (isImage) {
            holder.thumb.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, path, holder.thumb);
        } else {
            holder.thumb.setVisibility(View.GONE);
        }
        // 先去掉监听再设勾选状态，复用的行不会误报
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(info.getChoice() == 1);
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Position is read at click time, not captured at bind, because rows are reused
                // and items may move; NO_POSITION means the row is no longer tied to an item.
                int index = holder.getAdapterPosition();
                if (onDiyListener != null && index != RecyclerView.NO_POSITION) {
                    onDiyListener.onCheckedChanged(index, isChecked);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView, ImageView thumb, TextView name, CheckBox check) {
            super(itemView);
            this.thumb = thumb;
            this.name = name;
            this.check = check;
        }
    }
}
