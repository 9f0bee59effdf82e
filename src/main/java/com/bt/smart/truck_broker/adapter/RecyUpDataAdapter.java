/*
 * Lists files being uploaded or downloaded, one row per item. Each row shows a progress bar and
 * status text derived from upProgress and stateType, a thumbnail chosen by fileType, and the file
 * name. In create mode, row 0 becomes an add tile with the upload icon, and the other rows get a
 * delete icon. Delete removes the item from the shared list and reports the new size and the
 * removed local path. Thumbnail taps go to onInnerListener with the view id and position.
 */
package com.bt.smart.truck_broker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 数据上传时使用adapter
 */
public class RecyUpDataAdapter extends BaseQuickAdapter<UpLoadDataInfo, BaseViewHolder> {
    /**
     * The same list object is handed to super, so a removal through this field changes what the
     * base adapter displays.
     */
    private List<UpLoadDataInfo> data;
    private Context mContext;
    private int useType = 0;  //0---创建时使用，1---查看使用
    private int maxNum = 10;   //默认的单次上传最大值

    public RecyUpDataAdapter(int layoutResId, Context mContext, List<UpLoadDataInfo> datas) {
        super(layoutResId, datas);
        this.mContext = mContext;
        data = datas;
    }


    public void setSelectMax(int d) {
        maxNum = d;
    }

    /**
     * 0 selects create mode; any other value is treated as view mode, which hides every delete
     * icon.
     */
    public void setUseType(int d) {
        useType = d;
    }

    /**
     * d is the tapped view's id (R.id.img_pic) and c the holder position at tap time.
     */
    public interface OnDiyListener {
        void onClick(int d, int c);
    }

    private OnDiyListener onInnerListener;

    public void setOnInnerListener(OnDiyListener l) {
        this.onInnerListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpLoadDataInfo item) {
        ProgressBar prog_pro = (ProgressBar) helper.getView(R.id.prog_uping);
        // Progress is split into four cases: 0 hides bar and text; 1–99 shows the bar with
        // in-progress text; exactly 100 shows a full bar with success text; anything else (for
        // example -1 or 150) hides the bar and shows failure text. In each case, stateType 0 picks
        // upload wording and any other value picks download wording.
        if (item.getUpProgress() == 0) {
            helper.getView(R.id.prog_uping).setVisibility(View.GONE);
            helper.getView(R.id.tv_proing).setVisibility(View.GONE);
        } else if (item.getUpProgress() > 0 && item.getUpProgress() < 100) {
            helper.getView(R.id.prog_uping).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
            prog_pro.setProgress(item.getUpProgress());
            if (item.getStateType() == 0) {
                helper.setText(R.id.tv_proing, "正在上传");
            } else {
                helper.setText(R.id.tv_proing, "正在下载");
            }
        } else if (item.getUpProgress() == 100) {
            helper.getView(R.id.prog_uping).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
            prog_pro.setProgress(item.getUpProgress());
            if (item.getStateType() == 0) {
                helper.setText(R.id.tv_proing, "上传成功");
            } else {
                helper.setText(R.id.tv_proing, "下载成功");
            }
        } else {
            helper.getView(R.id.prog_uping).setVisibility(View.GONE);
            helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
            if (item.getStateType() == 0) {
                helper.setText(R.id.tv_proing, "上传失败");
            } else {
                helper.setText(R.id.tv_proing, "下载失败");
            }

        }
        //判断是是否是图片，不是图片显示相关的图片
        if (item.getFileType() == 0||10==item.getFileType()) {  //0---是图片文件，10-----是选择图片时的空白镇位
            // A null or empty remote URL falls back to the local path, so a file shows its picture
            // both before and after upload.
            if (item.getUpUrl() != null && !"".equals(item.getUpUrl())) {
                GlideLoaderUtil.showImageView(mContext, item.getUpUrl(), (ImageView) helper.getView(R.id.img_pic));
            } else {
                GlideLoaderUtil.showImageView(mContext, item.getLocalPath(), (ImageView) helper.getView(R.id.img_pic));
            }
        } else if (1 == item.getFileType()) {
            GlideLoaderUtil.showImageView(mContext, R.drawable.icon_word, (ImageView) helper.getView(R.id.img_pic));
        } else if (2 == item.getFileType()) {
            GlideLoaderUtil.showImageView(mContext, R.drawable.icon_excel, (ImageView) helper.getView(R.id.img_pic));
        } else if (3 == item.getFileType()) {
            GlideLoaderUtil.showImageView(mContext, R.drawable.icon_pdf, (ImageView) helper.getView(R.id.img_pic));
        } else {
            GlideLoaderUtil.showImageView(mContext, R.drawable.icon_file, (ImageView) helper.getView(R.id.img_pic));
        }
        helper.setText(R.id.tv_file, item.getFileName());
        helper.getView(R.id.tv_file).setFocusable(true);
        if (useType == 0) {   //创建时
            // This branch runs after the progress and thumbnail blocks above and overrides them.
            // Row 0 loses progress, name and delete, and its picture becomes the upload icon, so
            // the first list item is expected to be the placeholder.
            if (helper.getPosition() == 0) {
                helper.getView(R.id.img_del).setVisibility(View.GONE);
                helper.getView(R.id.prog_uping).setVisibility(View.GONE);
                helper.getView(R.id.tv_proing).setVisibility(View.GONE);
                helper.getView(R.id.tv_file).setVisibility(View.GONE);
                GlideLoaderUtil.showImageView(mContext, R.drawable.icon_upload, (ImageView) helper.getView(R.id.img_pic));
            } else {
                helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_file).setVisibility(View.VISIBLE);
            }
        } else {
            // View mode only hides delete and leaves the name and progress views as set above.
            helper.getView(R.id.img_del).setVisibility(View.GONE);
        }
        helper.getView(R.id.img_pic).setOnClickListener((View view) -> {
            // Unlike the delete callback's caller, this listener is optional, because it is
            // null-checked.
            if (onInnerListener != null) {
                onInnerListener.onClick(R.id.img_pic, helper.getPosition());
            }
        });
        helper.getView(R.id.img_del).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The position is read at tap time. The whole list is then redrawn so every row
                // rebinds with shifted positions. The reported size includes the placeholder in
                // create mode; for example, a placeholder plus three files, after one delete,
                // reports 3.
                data.remove(helper.getPosition());
                notifyDataSetChanged();
                if (onDeleteClickListening != null) {
                    // item is the object captured at bind time, so the path is that of the row
                    // being deleted.
                    onDeleteClickListening.OnDeleteClick(v, data.size(), item.getLocalPath());
                }
            }
        });
    }

    /**
     * b is the list size after removal, and filePath the removed item's local path.
     */
    public interface OnDeleteClickListening {
        void OnDeleteClick(View v, int b, String filePath);
    }

    private OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(OnDeleteClickListening c) {
        onDeleteClickListening = c;
    }
}
