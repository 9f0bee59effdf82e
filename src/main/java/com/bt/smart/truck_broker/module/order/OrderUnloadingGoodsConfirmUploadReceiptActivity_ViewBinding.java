/*
 * Looks up the photo-selector label, the picture RecyclerView and the submit label of
 * OrderUnloadingGoodsConfirmUploadReceiptActivity into its fields, and nulls them on unbind.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderUnloadingGoodsConfirmUploadReceiptActivity_ViewBinding implements Unbinder {
    private OrderUnloadingGoodsConfirmUploadReceiptActivity target;

    @UiThread
    public OrderUnloadingGoodsConfirmUploadReceiptActivity_ViewBinding(OrderUnloadingGoodsConfirmUploadReceiptActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderUnloadingGoodsConfirmUploadReceiptActivity_ViewBinding(OrderUnloadingGoodsConfirmUploadReceiptActivity target, View source) {
        this.target = target;

        // Throws if any of these three ids is missing or has another view type, and names the
        // field in the message. A renamed layout id therefore fails at binding.
        target.tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.tv_select_unloading_goods_receipt_confirm_update_img_pics, "field 'tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics'", TextView.class);
        target.recyclerUnloadingGoodsReceiptConfirmImgPics = Utils.findRequiredViewAsType(source, R.id.recycler_unloading_goods_receipt_confirm_img_pics, "field 'recyclerUnloadingGoodsReceiptConfirmImgPics'", RecyclerView.class);
        target.tvUnloadingGoodsReceiptConfirmUpdateSubmit = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_receipt_confirm_update_submit, "field 'tvUnloadingGoodsReceiptConfirmUpdateSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUnloadingGoodsConfirmUploadReceiptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        this.target = null;

        // After unbind these three fields are null, so the activity must not touch them again.
        target.tvSelectUnloadingGoodsReceiptConfirmUpdateImgPics = null;
        target.recyclerUnloadingGoodsReceiptConfirmImgPics = null;
        target.tvUnloadingGoodsReceiptConfirmUpdateSubmit = null;
    }
}
