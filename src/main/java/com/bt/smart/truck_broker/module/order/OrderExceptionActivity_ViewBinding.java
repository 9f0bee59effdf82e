/*
 * Binds the ten view fields of OrderExceptionActivity by resource id and clears them on unbind, in
 * the same pairing as OrderEvaluationActivity_ViewBinding: a constructor sets all fields, and
 * unbind may then run once before it throws.
 */
package com.bt.smart.truck_broker.module.order;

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

public class OrderExceptionActivity_ViewBinding implements Unbinder {
  private OrderExceptionActivity target;

  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target) {
    // Uses the window's decor view as the search root, so it needs the activity's content view in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target, View source) {
    this.target = target;

    target.imgExceptionBack = Utils.findRequiredViewAsType(source, R.id.img_exception_back, "field 'imgExceptionBack'", ImageView.class);
    // Several field names differ from their ids, such as tvTransOrderId for tv_exception_yd_number
    // and tvDate for tv_exception_time; the pairing is fixed only by these lines and the matching
    // @BindView annotations.
    target.tvTransOrderId = Utils.findRequiredViewAsType(source, R.id.tv_exception_yd_number, "field 'tvTransOrderId'", TextView.class);
    target.tvExceptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_exception_status, "field 'tvExceptionStatus'", TextView.class);
    target.tvExceptionOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_exception_order_number, "field 'tvExceptionOrderNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_exception_time, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_exception_content, "field 'etContent'", EditText.class);
    target.tvUploadLabel = Utils.findRequiredViewAsType(source, R.id.tv_exception_upload_label, "field 'tvUploadLabel'", TextView.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycler_exception_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_exception_img, "field 'recyclerView'", RecyclerView.class);
    target.tvExceptionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_exception_submit, "field 'tvExceptionSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExceptionActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields the constructor set, releasing the activity's view references.
    target.imgExceptionBack = null;
    target.tvTransOrderId = null;
    target.tvExceptionStatus = null;
    target.tvExceptionOrderNumber = null;
    target.tvDate = null;
    target.etContent = null;
    target.tvUploadLabel = null;
    target.recyclerViewLabel = null;
    target.recyclerView = null;
    target.tvExceptionSubmit = null;
  }
}
