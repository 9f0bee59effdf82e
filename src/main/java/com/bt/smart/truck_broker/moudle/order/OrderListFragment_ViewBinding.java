/*
 * Finds the fragment's three annotated views in the inflated layout and fills its fields, then
 * sets them back to null on unbind.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // If a view with this id is missing or has another type, the lookup throws and binding stops.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llOrderListMatch = Utils.findRequiredViewAsType(source, R.id.ll_order_list_match, "field 'llOrderListMatch'", LinearLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Since target is set to null below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.llOrderListMatch = null;
    target.recyview = null;
  }
}
