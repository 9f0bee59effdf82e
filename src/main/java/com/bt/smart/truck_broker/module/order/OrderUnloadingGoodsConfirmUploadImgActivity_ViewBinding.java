/*
 * Looks up the four views OrderUnloadingGoodsConfirmUploadImgActivity needs into its fields and
 * nulls them on unbind. These are two selector labels, the picture RecyclerView and the submit
 * label.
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

/**
 * 承运商上传卸货单
 */

public class OrderUnloadingGoodsConfirmUploadImgActivity_ViewBinding implements Unbinder {
    private OrderUnloadingGoodsConfirmUploadImgActivity target;

    @UiThread
    public OrderUnloadingGoodsConfirmUploadImgActivity_ViewBinding(OrderUnloadingGoodsConfirmUploadImgActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderUnloadingGoodsConfirmUploadImgActivity_ViewBinding(OrderUnloadingGoodsConfirmUploadImgActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, and names the field in the message. A layout change that drops any of these four
        // ids fails here, not later at first use.
        target.tvSelectUnloadingGoodsConfirmUpdateImgPics = Utils.findRequiredViewAsType(source, R.id.tv_select_unloading_goods_confirm_update_img_pics, "field 'tvSelectUnloadingGoodsConfirmUpdateImgPics'", TextView.class);
        target.tvSelectUnloadingGoodsConfirmUpdateImgXt = Utils.findRequiredViewAsType(source, R.id.tv_select_unloading_goods_confirm_update_img_xt, "field 'tvSelectUnloadingGoodsConfirmUpdateImgXt'", TextView.class);
        target.recyclerUnloadingGoodsConfirmImgPics = Utils.findRequiredViewAsType(source, R.id.recycler_unloading_goods_confirm_img_pics, "field 'recyclerUnloadingGoodsConfirmImgPics'", RecyclerView.class);
        target.tvUnloadingGoodsConfirmUpdateSubmit = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_confirm_update_submit, "field 'tvUnloadingGoodsConfirmUpdateSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUnloadingGoodsConfirmUploadImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running again.
        this.target = null;

        // All four fields are set to null, so the activity keeps no view references after unbind
        // and any later use of them finds null.
        target.tvSelectUnloadingGoodsConfirmUpdateImgPics = null;
        target.tvSelectUnloadingGoodsConfirmUpdateImgXt = null;
        target.recyclerUnloadingGoodsConfirmImgPics = null;
        target.tvUnloadingGoodsConfirmUpdateSubmit = null;
    }
}
