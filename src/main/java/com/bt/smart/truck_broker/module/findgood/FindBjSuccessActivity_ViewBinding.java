/*
 * Binds the five views of the quote-success screen into FindBjSuccessActivity's package-visible
 * fields, and nulls them on unbind. This gives initView non-null views to fill from the intent.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class FindBjSuccessActivity_ViewBinding implements Unbinder {
  private FindBjSuccessActivity target;

  public FindBjSuccessActivity_ViewBinding(FindBjSuccessActivity target) {
    // Uses the decor view, so setContentView must have run before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public FindBjSuccessActivity_ViewBinding(FindBjSuccessActivity target, View source) {
    this.target = target;

    // Each id is required. A missing view, or one of a different type, throws here with the quoted
    // field name in the message.
    target.tvFindBjSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_find_bj_success_name, "field 'tvFindBjSuccessName'", TextView.class);
    target.tvFindBjSuccessFreightQuotation = Utils.findRequiredViewAsType(source, R.id.tv_find_bj_success_freight_quotation, "field 'tvFindBjSuccessFreightQuotation'", TextView.class);
    target.tvFindBjSuccessBzMoney = Utils.findRequiredViewAsType(source, R.id.tv_find_bj_success_bz_money, "field 'tvFindBjSuccessBzMoney'", TextView.class);
    target.tvFindBjSuccessOrder = Utils.findRequiredViewAsType(source, R.id.tv_find_bj_success_order, "field 'tvFindBjSuccessOrder'", TextView.class);
    target.tvFindBjSuccessContinueFind = Utils.findRequiredViewAsType(source, R.id.tv_find_bj_success_continue_find, "field 'tvFindBjSuccessContinueFind'", TextView.class);
  }

  @Override
  public void unbind() {
    FindBjSuccessActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws IllegalStateException rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFindBjSuccessName = null;
    target.tvFindBjSuccessFreightQuotation = null;
    target.tvFindBjSuccessBzMoney = null;
    target.tvFindBjSuccessOrder = null;
    target.tvFindBjSuccessContinueFind = null;
  }
}
