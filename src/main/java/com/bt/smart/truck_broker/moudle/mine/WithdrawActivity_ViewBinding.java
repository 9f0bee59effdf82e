/*
 * Binds WithdrawActivity's seven view fields to their layout views by id, and clears all of them
 * again on unbind. Creating the binding fills the fields; unbind releases the activity and nulls
 * them.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the given field if the id is missing or the view has
    // a different type, so all seven views must exist in the layout.
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.ivWithdrawBankCardPayBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_bank_card_pay_bank_logo, "field 'ivWithdrawBankCardPayBankLogo'", ImageView.class);
    target.tvWithdrawBankCardPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_title, "field 'tvWithdrawBankCardPayTitle'", TextView.class);
    target.etWithdrawBankCardPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_withdraw_bank_card_pay_second_code, "field 'etWithdrawBankCardPaySecondCode'", EditText.class);
    target.tvWithdrawBankCardPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_second_get_code, "field 'tvWithdrawBankCardPaySecondGetCode'", TextView.class);
    target.tvWithdrawBankCardPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_phone, "field 'tvWithdrawBankCardPayPhone'", TextView.class);
    target.tvWithdrawBankCardPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_second_sure, "field 'tvWithdrawBankCardPaySecondSure'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.etWithdrawMoney = null;
    target.ivWithdrawBankCardPayBankLogo = null;
    target.tvWithdrawBankCardPayTitle = null;
    target.etWithdrawBankCardPaySecondCode = null;
    target.tvWithdrawBankCardPaySecondGetCode = null;
    target.tvWithdrawBankCardPayPhone = null;
    target.tvWithdrawBankCardPaySecondSure = null;
  }
}
