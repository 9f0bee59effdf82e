/*
 * Connects an OrderNewExceptionFeedBackActivity to its layout by looking up one required
 * ScrollListView and storing it in the activity's field, then clears that field in unbind; the
 * binder must be built after the activity's content is set, and unbind may run only once.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class OrderNewExceptionFeedBackActivity_ViewBinding implements Unbinder {
  private OrderNewExceptionFeedBackActivity target;

  public OrderNewExceptionFeedBackActivity_ViewBinding(OrderNewExceptionFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNewExceptionFeedBackActivity_ViewBinding(OrderNewExceptionFeedBackActivity target,
      View source) {
    this.target = target;

    target.slvOrderExceptionFeedbackNew = Utils.findRequiredViewAsType(source, R.id.slv_order_exception_feedback_new, "field 'slvOrderExceptionFeedbackNew'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    OrderNewExceptionFeedBackActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvOrderExceptionFeedbackNew = null;
  }
}
