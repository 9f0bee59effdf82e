/*
 * Binds sixteen views from the payment screen's layout to fields of OrderBankCardApayActivity and
 * later releases them. The one-argument constructor takes the window's decor view as the lookup
 * root and hands off to the two-argument constructor. That constructor finds each view by id under
 * the root and stores it, cast to its declared type, in the matching activity field. A later
 * unbind call nulls those same fields and the held activity, and works only once per binding
 * object.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderBankCardApayActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value here is how unbind detects
   * that it has already run.
   */
  private OrderBankCardApayActivity target;

  public OrderBankCardApayActivity_ViewBinding(OrderBankCardApayActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run;
    // otherwise none of the required ids below exist and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderBankCardApayActivity_ViewBinding(OrderBankCardApayActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is absent under source or the view is not
    // of the given class, and the quoted text names the field in that error. Every id below must
    // therefore exist in the layout with a matching widget type.
    target.tvBankCardPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_order_no, "field 'tvBankCardPayOrderNo'", TextView.class);
    target.tvBankCardPayTime = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_time, "field 'tvBankCardPayTime'", TextView.class);
    // The only EditText in this set, so the layout element for this id must be an EditText or a
    // subclass of it, not a plain TextView.
    target.etBankCardPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_pay_second_code, "field 'etBankCardPaySecondCode'", EditText.class);
    target.tvBankCardPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_get_code, "field 'tvBankCardPaySecondGetCode'", TextView.class);
    target.tvBankCardPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_sure, "field 'tvBankCardPaySecondSure'", TextView.class);
    target.tvBankCardPayFfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_ffee, "field 'tvBankCardPayFfee'", TextView.class);
    target.tvBankCardPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_number, "field 'tvBankCardPayNumber'", TextView.class);
    target.tvBankCardPaySkfTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_skf_title, "field 'tvBankCardPaySkfTitle'", TextView.class);
    target.tvBankCardPaySkf = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_skf, "field 'tvBankCardPaySkf'", TextView.class);
    target.tvBankCardPayTgfeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_tgfee_title, "field 'tvBankCardPayTgfeeTitle'", TextView.class);
    target.tvBankCardPayTgfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_tgfee, "field 'tvBankCardPayTgfee'", TextView.class);
    target.llShipmentsBankCardPayBankCardSelect = Utils.findRequiredViewAsType(source, R.id.ll_shipments_bank_card_pay_bank_card_select, "field 'llShipmentsBankCardPayBankCardSelect'", LinearLayout.class);
    target.iv_shipments_bank_card_pay_bank_card_select = Utils.findRequiredViewAsType(source, R.id.iv_shipments_bank_card_pay_bank_card_select, "field 'iv_shipments_bank_card_pay_bank_card_select'", ImageView.class);
    target.ivBankCardPayBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_pay_bank_logo, "field 'ivBankCardPayBankLogo'", ImageView.class);
    target.tvBankCardPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_title, "field 'tvBankCardPayTitle'", TextView.class);
    target.tvBankCardPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_phone, "field 'tvBankCardPayPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderBankCardApayActivity target = this.target;
    // A second unbind fails loudly here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binder's own reference first means the binder no longer keeps the activity
    // reachable once unbind returns.
    this.target = null;

    // Nulling each field releases the view references held by the activity; any code that touches
    // these fields after unbind sees null.
    target.tvBankCardPayOrderNo = null;
    target.tvBankCardPayTime = null;
    target.etBankCardPaySecondCode = null;
    target.tvBankCardPaySecondGetCode = null;
    target.tvBankCardPaySecondSure = null;
    target.tvBankCardPayFfee = null;
    target.tvBankCardPayNumber = null;
    target.tvBankCardPaySkfTitle = null;
    target.tvBankCardPaySkf = null;
    target.tvBankCardPayTgfeeTitle = null;
    target.tvBankCardPayTgfee = null;
    target.llShipmentsBankCardPayBankCardSelect = null;
    target.iv_shipments_bank_card_pay_bank_card_select = null;
    target.ivBankCardPayBankLogo = null;
    target.tvBankCardPayTitle = null;
    target.tvBankCardPayPhone = null;
  }
}
