/*
 * Looks up the outer receipt list view of OrderReceiptImgActivity into its field and clears it
 * again, following ButterKnife's Unbinder contract.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

/**
 * 订单回单照片
 */

public class OrderReceiptImgActivity_ViewBinding implements Unbinder {
    private OrderReceiptImgActivity target;

    @UiThread
    public OrderReceiptImgActivity_ViewBinding(OrderReceiptImgActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderReceiptImgActivity_ViewBinding(OrderReceiptImgActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a ScrollListView, and names the field in
        // the message.
        target.slvOrderReceiptImg = Utils.findRequiredViewAsType(source, R.id.slv_order_receipt_img, "field 'slvOrderReceiptImg'", ScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderReceiptImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of running again.
        this.target = null;

        target.slvOrderReceiptImg = null;
    }
}
