/*
 * Connects the detail screen's view fields to the views in its layout, and clears them again
 * later. The one-argument constructor uses the activity's window decor view as the root and hands
 * off to the two-argument one. That constructor looks up each id under the root and stores the
 * view in the matching field. unbind may run only once: it drops the stored activity and nulls
 * every field, and a second call throws.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderNewExceptionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderNewExceptionDetailsActivity target;

    public OrderNewExceptionDetailsActivity_ViewBinding(OrderNewExceptionDetailsActivity target) {
        // The decor view is the top of the window's view tree, so every view in the content layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public OrderNewExceptionDetailsActivity_ViewBinding(OrderNewExceptionDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field through the quoted text, if the id is not found
        // under source or the view is not of the given class. A layout lacking any one of these
        // ids therefore cannot be bound.
        target.tvOrderExceptionDetailsFqrName = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_fqr_name, "field 'tvOrderExceptionDetailsFqrName'", TextView.class);
        target.tvOrderExceptionDetailsFqrTime = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_fqr_time, "field 'tvOrderExceptionDetailsFqrTime'", TextView.class);
        target.tvOrderExceptionDetailsClrName = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_clr_name, "field 'tvOrderExceptionDetailsClrName'", TextView.class);
        target.tvOrderExceptionDetailsClrTime = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_clr_time, "field 'tvOrderExceptionDetailsClrTime'", TextView.class);
        target.tvOrderExceptionDetailsWcTime = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_wc_time, "field 'tvOrderExceptionDetailsWcTime'", TextView.class);
        target.tvOrderExceptionDetailsWyBzj = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_wy_bzj, "field 'tvOrderExceptionDetailsWyBzj'", TextView.class);
        target.tvOrderExceptionDetailsSsJg = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_ss_jg, "field 'tvOrderExceptionDetailsSsJg'", TextView.class);
        target.tvOrderExceptionDetailsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_order_num, "field 'tvOrderExceptionDetailsOrderNum'", TextView.class);
        target.tvItemOrderListFhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_area, "field 'tvItemOrderListFhArea'", TextView.class);
        target.tvItemOrderListFhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_time, "field 'tvItemOrderListFhTime'", TextView.class);
        target.tvItemOrderListFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_address, "field 'tvItemOrderListFhAddress'", TextView.class);
        target.tvItemOrderListXhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_area, "field 'tvItemOrderListXhArea'", TextView.class);
        target.tvItemOrderListXhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_time, "field 'tvItemOrderListXhTime'", TextView.class);
        target.tvItemOrderListXhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_address, "field 'tvItemOrderListXhAddress'", TextView.class);
        // The status badge is bound as an ImageView, matching its field type; the detail screen
        // sets its background image.
        target.tvItemOrderListStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_status, "field 'tvItemOrderListStatus'", ImageView.class);
        target.tvOrderExceptionDetailsSsLy = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_ss_ly, "field 'tvOrderExceptionDetailsSsLy'", TextView.class);
        // Only the grid is found here; the detail screen sets its layout manager and adapter after
        // data arrives.
        target.recyclerOrderExceptionDetails = Utils.findRequiredViewAsType(source, R.id.recycler_order_exception_details, "field 'recyclerOrderExceptionDetails'", RecyclerView.class);
        target.tvOrderExceptionDetailsYcLx = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_yc_lx, "field 'tvOrderExceptionDetailsYcLx'", TextView.class);
        target.tvOrderExceptionDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_details_phone, "field 'tvOrderExceptionDetailsPhone'", TextView.class);
    }

    /**
     * The target is copied and cleared first, so the check below catches a repeated call before
     * any field is touched.
     */
    @Override
    public void unbind() {
        OrderNewExceptionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.tvOrderExceptionDetailsFqrName = null;
        target.tvOrderExceptionDetailsFqrTime = null;
        target.tvOrderExceptionDetailsClrName = null;
        target.tvOrderExceptionDetailsClrTime = null;
        target.tvOrderExceptionDetailsWcTime = null;
        target.tvOrderExceptionDetailsWyBzj = null;
        target.tvOrderExceptionDetailsSsJg = null;
        target.tvOrderExceptionDetailsOrderNum = null;
        target.tvItemOrderListFhArea = null;
        target.tvItemOrderListFhTime = null;
        target.tvItemOrderListFhAddress = null;
        target.tvItemOrderListXhArea = null;
        target.tvItemOrderListXhTime = null;
        target.tvItemOrderListXhAddress = null;
        target.tvItemOrderListStatus = null;
        target.tvOrderExceptionDetailsSsLy = null;
        target.recyclerOrderExceptionDetails = null;
        target.tvOrderExceptionDetailsYcLx = null;
        target.tvOrderExceptionDetailsPhone = null;
    }
}
