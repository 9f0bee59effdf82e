/*
 * Connects the two TextView fields of OrderBackNormalSuccessActivity to their layout views and
 * clears them again. The one-argument constructor searches from the activity window's decor view,
 * and the two-argument one searches under any given root. Utils.findRequiredViewAsType fails at
 * once if an id is missing or the view is not a TextView.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderBackNormalSuccessActivity_ViewBinding implements Unbinder {
  private OrderBackNormalSuccessActivity target;

  public OrderBackNormalSuccessActivity_ViewBinding(OrderBackNormalSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderBackNormalSuccessActivity_ViewBinding(OrderBackNormalSuccessActivity target,
      View source) {
    this.target = target;

    target.tvOrderBackNormalSuccessBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back_normal_success_back, "field 'tvOrderBackNormalSuccessBack'", TextView.class);
    target.tvOrderBackNormalSuccessLookOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_back_normal_success_look_order_details, "field 'tvOrderBackNormalSuccessLookOrderDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderBackNormalSuccessActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvOrderBackNormalSuccessBack = null;
    target.tvOrderBackNormalSuccessLookOrderDetails = null;
  }
}
