/*
 * Shows attached documents as icon tiles with a file name underneath. For files already on the
 * server (fileType 0) the icon and label come from the origin URL; for local files the icon comes
 * from the local path and the label from the stored file name. Tapping a tile only reports its
 * position to the registered listener. The delete handler removes the entry from the shared list,
 * notifies the adapter and reports the remaining count and position to the same listener.
 */
package com.bt.smart.truck_broker.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseRecycleNewAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksFilesBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.glide.GlideUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonSelectPhotoSelectUploadUpdateFileAdapter extends BaseRecycleNewAdapter<OrderDetailsConsignorFileLooksFilesBean> {
    private int defultPhotoNums = 10;
    private List<OrderDetailsConsignorFileLooksFilesBean> data;
    public CommonSelectPhotoSelectUploadUpdateFileAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksFilesBean> data) {
        super(layoutResId, data);
    }

    public CommonSelectPhotoSelectUploadUpdateFileAdapter(int layoutResId, List<OrderDetailsConsignorFileLooksFilesBean> data, int defultPhotoNums) {
        super(layoutResId, data);
        this.data = data;
        this.defultPhotoNums = defultPhotoNums;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailsConsignorFileLooksFilesBean item) {
        ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
        ImageView img_delect = (ImageView) holder.getView(R.id.img_delect);
        TextView tv_bottom_file_name  = (TextView) holder.getView(R.id.tv_bottom_file_name);

        if (item.getFileType() == 0){
            // Extensions are matched as substrings anywhere in the string, tested in the order
            // word, excel, pdf, ppt, and the first match wins; "a.docx" already contains ".doc"
            // and "b.xlsx" contains ".xls", so the first test of each pair decides.
            if (item.getOriginUrl().contains(".doc")||item.getOriginUrl().contains(".docx")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_word);
            }else if (item.getOriginUrl().contains(".xls")||item.getOriginUrl().contains(".xlsx")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_excl);
            }else if (item.getOriginUrl().contains(".pdf")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_pdf);
            }else if (item.getOriginUrl().contains(".ppt")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_ppt);
            }else {
                // Any other extension gets no type icon; Glide is given the string "1" as its
                // source instead.
                Glide.with(mContext).load("1").into(imgPhoto);
            }
            // The label is the text after the last underscore: "abc_12_report.pdf" splits into
            // three parts and shows "report.pdf", and a URL with no underscore is shown whole. A
            // string of only underscores, such as "__", splits into an empty array and clears the
            // label.
            String[] str_array = item.getOriginUrl().split("_");
            if (str_array.length>0){
                tv_bottom_file_name.setText(str_array[str_array.length-1]);
            }else {
                tv_bottom_file_name.setText("");
            }
        } else {
            if (item.getLocalPath().contains(".doc")||item.getLocalPath().contains(".docx")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_word);
            }else if (item.getLocalPath().contains(".xls")||item.getLocalPath().contains(".xlsx")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_excl);
            }else if (item.getLocalPath().contains(".pdf")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_pdf);
            }else if (item.getLocalPath().contains(".ppt")){
                GlideUtils.loadImage(this.mContext,"", imgPhoto,R.color.color_primary_f5,R.mipmap.ic_select_upload_update_ppt);
            }else {
                Glide.with(mContext).load("1").into(imgPhoto);
            }
            tv_bottom_file_name.setText(item.getFileName());
        }

        img_delect.setVisibility(View.GONE);


        imgPhoto.setOnClickListener(view -> {
            // A tap does nothing when no listener has been set.
            if (onDeleteClickListening != null) {
                onDeleteClickListening.OnLookFileListening(holder.getLayoutPosition());
            }

        });
        img_delect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mData.remove(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());
                // The listener gets the remaining count minus one: with 3 files, deleting one
                // leaves 2 and reports 1. Deleting the last remaining file sends no callback.
                if (mData.size() > 0 && onDeleteClickListening != null) {
                    onDeleteClickListening.OnDeleteClickListening(mData.size()-1, holder.getPosition());
                }
                LogUtil.e("1111111111：：：",mData.size()+"aaa");

                // Rebinds from the removed slot to the end so each later tile's click handlers are
                // recreated for its new position; with 5 items counted and slot 2 removed, that is
                // 3 rows.
                notifyItemRangeChanged(holder.getLayoutPosition(),getItemCount()-holder.getLayoutPosition());
            }
        });
    }

    public interface OnDeleteClickListening {
        void OnDeleteClickListening(int size, int position);
        void OnLookFileListening(int position);
    }

    private OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }
}
