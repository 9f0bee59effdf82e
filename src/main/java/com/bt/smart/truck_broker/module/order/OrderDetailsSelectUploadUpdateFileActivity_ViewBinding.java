/*
 * Binds the activity's five view fields to their layout ids and clears them again. The
 * one-argument constructor looks the views up under the window's decor view; the other takes any
 * root view. unbind sets every field to null, and calling it a second time throws
 * IllegalStateException because target has already been cleared.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderDetailsSelectUploadUpdateFileActivity_ViewBinding implements Unbinder {
    private OrderDetailsSelectUploadUpdateFileActivity target;

    public OrderDetailsSelectUploadUpdateFileActivity_ViewBinding(OrderDetailsSelectUploadUpdateFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsSelectUploadUpdateFileActivity_ViewBinding(OrderDetailsSelectUploadUpdateFileActivity target, View source) {
        this.target = target;

        target.tv_select_upload_update_img_pics = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_img_pics, "field 'tv_select_upload_update_img_pics'", TextView.class);
        target.recycler_select_upload_update_img_pics = Utils.findRequiredViewAsType(source, R.id.recycler_select_upload_update_img_pics, "field 'recycler_select_upload_update_img_pics'", RecyclerView.class);

        // These camel-case fields are bound to the ids ending in file_pics and file_submit, so
        // despite their "Img" names they are the document counter label, the document grid and the
        // submit text of the activity.
        target.tvSelectUploadUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_file_pics, "field 'tvSelectUploadUpdateImgPics'", TextView.class);
        target.recyclerSelectUploadUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.recycler_select_upload_update_file_pics, "field 'recyclerSelectUploadUpdateImgPics'", RecyclerView.class);
        target.tvSelectUploadUpdateSubmit = Utils.findRequiredViewAsType(source, R.id.tv_select_upload_update_file_submit, "field 'tvSelectUploadUpdateSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsSelectUploadUpdateFileActivity target = this.target;
        // The null target tells a second unbind apart from the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_upload_update_img_pics = null;
        target.recycler_select_upload_update_img_pics = null;

        target.tvSelectUploadUpdateImgPics = null;
        target.recyclerSelectUploadUpdateImgPics = null;
        target.tvSelectUploadUpdateSubmit = null;
    }
}
