/*
 * Connects the bank-card details screen's views to the activity's fields, and later releases them,
 * through ButterKnife's Unbinder contract. The two-argument constructor looks up eight views under
 * a root view and assigns each to its matching activity field. The one-argument form uses the
 * window's decor view as that root. unbind() may be called at most once after construction, and it
 * resets the same eight fields to null.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineBankCardDetailsActivity_ViewBinding implements Unbinder {
  private MineBankCardDetailsActivity target;

  /**
   * Uses the activity's decor view as the search root so every view in the window is reachable.
   * The content view must already be set, or the required lookups below fail.
   */
  public MineBankCardDetailsActivity_ViewBinding(MineBankCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineBankCardDetailsActivity_ViewBinding(MineBankCardDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view has another type. A layout change therefore surfaces here,
    // at bind time, rather than later.
    target.ivBankCardDetailsBigBackground = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_details_big_background, "field 'ivBankCardDetailsBigBackground'", RoundedImageView.class);
    target.ivBankCardDetailsLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_details_logo, "field 'ivBankCardDetailsLogo'", ImageView.class);
    target.tvBankCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_title, "field 'tvBankCardDetailsTitle'", TextView.class);
    target.tvBankCardDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_status, "field 'tvBankCardDetailsStatus'", TextView.class);
    target.tvBankCardDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_number, "field 'tvBankCardDetailsNumber'", TextView.class);
    target.tvBankCardDetailsDbXe = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_db_xe, "field 'tvBankCardDetailsDbXe'", TextView.class);
    target.tvBankCardDetailsDayXe = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_day_xe, "field 'tvBankCardDetailsDayXe'", TextView.class);
    target.tvBankCardDetailsRemove = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_remove, "field 'tvBankCardDetailsRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBankCardDetailsActivity target = this.target;
    // Because target is cleared before the fields, a second unbind() throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankCardDetailsBigBackground = null;
    target.ivBankCardDetailsLogo = null;
    target.tvBankCardDetailsTitle = null;
    target.tvBankCardDetailsStatus = null;
    target.tvBankCardDetailsNumber = null;
    target.tvBankCardDetailsDbXe = null;
    target.tvBankCardDetailsDayXe = null;
    target.tvBankCardDetailsRemove = null;
  }
}
