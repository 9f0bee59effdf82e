/*
 * Connects an OrderNewExceptionFeedBackDisposeActivity to its layout: the constructor looks up
 * twenty-six required views by id and writes each into a field of the activity, and unbind sets
 * those same fields back to null. Both constructors end in the same lookup path and differ only in
 * which root view is searched. The binder holds the activity in target from construction until
 * unbind clears it, so each binder serves one bind followed by at most one unbind.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderNewExceptionFeedBackDisposeActivity_ViewBinding implements Unbinder {
  private OrderNewExceptionFeedBackDisposeActivity target;

  public OrderNewExceptionFeedBackDisposeActivity_ViewBinding(
      OrderNewExceptionFeedBackDisposeActivity target) {
    // Uses the window's decor view as the search root, so each id is looked for across the whole
    // window; the activity's content must already be set, or the lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNewExceptionFeedBackDisposeActivity_ViewBinding(
      OrderNewExceptionFeedBackDisposeActivity target, View source) {
    this.target = target;

    // Each lookup through ButterKnife's Utils finds the view with that id under source and casts
    // it to the given class; a missing id throws IllegalStateException whose message names the
    // quoted field, so the order of these lines only decides which missing view is reported first.
    target.llExceptionFeedbackDisposeDjs = Utils.findRequiredViewAsType(source, R.id.ll_exception_feedback_dispose_djs, "field 'llExceptionFeedbackDisposeDjs'", LinearLayout.class);
    target.tvExceptionFeedbackDisposeDjs = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_djs, "field 'tvExceptionFeedbackDisposeDjs'", TextView.class);
    // The hour, min and second text views are bound as three separate fields; renaming or removing
    // any of these ids in the layout makes binding fail here.
    target.tv_home_hour = Utils.findRequiredViewAsType(source, R.id.tv_home_hour, "field 'tv_home_hour'", TextView.class);
    target.tv_home_min = Utils.findRequiredViewAsType(source, R.id.tv_home_min, "field 'tv_home_min'", TextView.class);
    target.tv_home_second = Utils.findRequiredViewAsType(source, R.id.tv_home_second, "field 'tv_home_second'", TextView.class);
    target.tvExceptionFeedbackDisposeYcTime = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_yc_time, "field 'tvExceptionFeedbackDisposeYcTime'", TextView.class);
    target.tvExceptionFeedbackDisposeTsy = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_tsy, "field 'tvExceptionFeedbackDisposeTsy'", TextView.class);
    target.tvExceptionFeedbackDisposeOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_order_num, "field 'tvExceptionFeedbackDisposeOrderNum'", TextView.class);
    target.tvItemOrderListFhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_area, "field 'tvItemOrderListFhArea'", TextView.class);
    target.tvItemOrderListFhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_time, "field 'tvItemOrderListFhTime'", TextView.class);
    target.tvItemOrderListFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_address, "field 'tvItemOrderListFhAddress'", TextView.class);
    target.tvItemOrderListXhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_area, "field 'tvItemOrderListXhArea'", TextView.class);
    target.tvItemOrderListXhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_time, "field 'tvItemOrderListXhTime'", TextView.class);
    target.tvItemOrderListXhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_address, "field 'tvItemOrderListXhAddress'", TextView.class);
    // This field is bound with ImageView.class, so the layout view with this id must be an
    // ImageView and the activity's field must have a type that accepts one.
    target.tvItemOrderListStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_status, "field 'tvItemOrderListStatus'", ImageView.class);
    target.tvExceptionFeedbackDisposeSsly = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_ssly, "field 'tvExceptionFeedbackDisposeSsly'", TextView.class);
    // Only the RecyclerView itself is stored; nothing here sets its adapter or layout manager.
    target.recyclerExceptionFeedbackDispose = Utils.findRequiredViewAsType(source, R.id.recycler_exception_feedback_dispose, "field 'recyclerExceptionFeedbackDispose'", RecyclerView.class);
    target.tvExceptionFeedbackDisposePhone = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_phone, "field 'tvExceptionFeedbackDisposePhone'", TextView.class);
    target.ll_exception_feedback_dispose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_exception_feedback_dispose_bottom, "field 'll_exception_feedback_dispose_bottom'", LinearLayout.class);
    target.tvExceptionFeedbackDisposeBottomSqptjr = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_bottom_sqptjr, "field 'tvExceptionFeedbackDisposeBottomSqptjr'", TextView.class);
    target.tvExceptionFeedbackDisposeBottomJj = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_bottom_jj, "field 'tvExceptionFeedbackDisposeBottomJj'", TextView.class);
    target.tvExceptionFeedbackDisposeBottomXgsq = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_bottom_xgsq, "field 'tvExceptionFeedbackDisposeBottomXgsq'", TextView.class);
    target.tvExceptionFeedbackDisposeBottomCxsq = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_bottom_cxsq, "field 'tvExceptionFeedbackDisposeBottomCxsq'", TextView.class);
    target.tvExceptionFeedbackDisposeBottomAgree = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_bottom_agree, "field 'tvExceptionFeedbackDisposeBottomAgree'", TextView.class);
    target.tv_exception_feedback_dispose_big_mb = Utils.findRequiredViewAsType(source, R.id.tv_exception_feedback_dispose_big_mb, "field 'tv_exception_feedback_dispose_big_mb'", TextView.class);
    // If any lookup throws, the constructor fails before returning, so no binder exists to unbind
    // the fields already assigned.
    target.iv_exception_feedback_dispose_big_tsy = Utils.findRequiredViewAsType(source, R.id.iv_exception_feedback_dispose_big_tsy, "field 'iv_exception_feedback_dispose_big_tsy'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderNewExceptionFeedBackDisposeActivity target = this.target;
    // A null target means unbind already ran; a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the views so the binder drops its reference to the activity, and
    // the local copy is used for the nulling below.
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity holds no view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.llExceptionFeedbackDisposeDjs = null;
    target.tvExceptionFeedbackDisposeDjs = null;
    target.tv_home_hour = null;
    target.tv_home_min = null;
    target.tv_home_second = null;
    target.tvExceptionFeedbackDisposeYcTime = null;
    target.tvExceptionFeedbackDisposeTsy = null;
    target.tvExceptionFeedbackDisposeOrderNum = null;
    target.tvItemOrderListFhArea = null;
    target.tvItemOrderListFhTime = null;
    target.tvItemOrderListFhAddress = null;
    target.tvItemOrderListXhArea = null;
    target.tvItemOrderListXhTime = null;
    target.tvItemOrderListXhAddress = null;
    target.tvItemOrderListStatus = null;
    target.tvExceptionFeedbackDisposeSsly = null;
    target.recyclerExceptionFeedbackDispose = null;
    target.tvExceptionFeedbackDisposePhone = null;
    target.ll_exception_feedback_dispose_bottom = null;
    target.tvExceptionFeedbackDisposeBottomSqptjr = null;
    target.tvExceptionFeedbackDisposeBottomJj = null;
    target.tvExceptionFeedbackDisposeBottomXgsq = null;
    target.tvExceptionFeedbackDisposeBottomCxsq = null;
    target.tvExceptionFeedbackDisposeBottomAgree = null;
    target.tv_exception_feedback_dispose_big_mb = null;
    target.iv_exception_feedback_dispose_big_tsy = null;
  }
}
