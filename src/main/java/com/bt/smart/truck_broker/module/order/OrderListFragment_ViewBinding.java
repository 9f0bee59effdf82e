/*
 * Attaches OrderListFragment's refresh layout, its ScrollListView and two LinearLayouts to the
 * fragment's fields by searching the given source view, and sets them back to null in unbind.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * There is no single-argument form, so the caller must pass the fragment's root view as
     * source, because a fragment has no window of its own to search.
     */
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llOrderListMatch = Utils.findRequiredViewAsType(source, R.id.ll_order_list_match, "field 'llOrderListMatch'", LinearLayout.class);
        target.lsvOrderListNew = Utils.findRequiredViewAsType(source, R.id.lsv_order_list_new, "field 'lsvOrderListNew'", ScrollListView.class);
        target.llOrderListNoData = Utils.findRequiredViewAsType(source, R.id.ll_order_list_no_data, "field 'llOrderListNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        target.refresh = null;
        target.llOrderListMatch = null;
        target.lsvOrderListNew = null;
        target.llOrderListNoData = null;
    }
}
