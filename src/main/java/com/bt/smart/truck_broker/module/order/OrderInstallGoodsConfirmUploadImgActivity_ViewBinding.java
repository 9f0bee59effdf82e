/*
 * Looks up the four views of the install-goods upload-image screen by id, stores them in the
 * activity's package-visible fields and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so it can only run once the activity's content view is set.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderInstallGoodsConfirmUploadImgActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; the first unbind sets it to null, so a second call
     * throws IllegalStateException.
     */
    private OrderInstallGoodsConfirmUploadImgActivity target;

    public OrderInstallGoodsConfirmUploadImgActivity_ViewBinding(OrderInstallGoodsConfirmUploadImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderInstallGoodsConfirmUploadImgActivity_ViewBinding(OrderInstallGoodsConfirmUploadImgActivity target, View source) {
        this.target = target;

        // Each required lookup fails, quoting the field description, if the id is absent or its
        // view is not of the given class, so layout and fields must stay in step.
        target.tvSelectUploadUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_img_pics, "field 'tvSelectUploadUpdateImgPics'", TextView.class);
        target.tvSelectUploadUpdateImgXt = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_img_xt, "field 'tvSelectUploadUpdateImgXt'", TextView.class);
        target.recyclerSelectUploadUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.recycler_select_upload_update_img_pics, "field 'recyclerSelectUploadUpdateImgPics'", RecyclerView.class);
        target.tvSelectUploadUpdateSubmit = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_submit, "field 'tvSelectUploadUpdateSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderInstallGoodsConfirmUploadImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectUploadUpdateImgPics = null;
        target.tvSelectUploadUpdateImgXt = null;
        target.recyclerSelectUploadUpdateImgPics = null;
        target.tvSelectUploadUpdateSubmit = null;
    }
}
