/*
 * Fills OrderExceptionActivity's view fields by looking up each id under a root view and casting
 * the result to the field's type, then nulls every field again in unbind. The two-argument
 * constructor must run before the activity touches any of these fields.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.github.czy1121.view.CornerLabelView;

public class OrderExceptionActivity_ViewBinding implements Unbinder {
  private OrderExceptionActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with a message naming the field if an id is missing or has the
   * wrong view type, so every id listed must exist in activity_exception.
   */
  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target, View source) {
    this.target = target;

    target.imgExceptionBack = Utils.findRequiredViewAsType(source, R.id.img_exception_back, "field 'imgExceptionBack'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTransOrderId = Utils.findRequiredViewAsType(source, R.id.tv_yhdh, "field 'tvTransOrderId'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvUploadLabel = Utils.findRequiredViewAsType(source, R.id.tv_upload_label, "field 'tvUploadLabel'", TextView.class);
    target.tvExceptionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_exception_submit, "field 'tvExceptionSubmit'", TextView.class);
    target.label_view = Utils.findRequiredViewAsType(source, R.id.corner_label_view, "field 'label_view'", CornerLabelView.class);
  }

  /**
   * Clears the stored target first and then each view field of the activity. A second call finds
   * the target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExceptionBack = null;
    target.tvOrderId = null;
    target.tvDate = null;
    target.tvTransOrderId = null;
    target.etContent = null;
    target.recyclerViewLabel = null;
    target.recyclerView = null;
    target.tvUploadLabel = null;
    target.tvExceptionSubmit = null;
    target.label_view = null;
  }
}
