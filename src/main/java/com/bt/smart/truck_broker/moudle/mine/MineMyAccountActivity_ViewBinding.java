/*
 * Connects each @BindView field of MineMyAccountActivity to its view in the inflated layout and
 * clears them again on unbind. The constructor fills every field from a root view, and unbind
 * nulls them and drops the target.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineMyAccountActivity_ViewBinding implements Unbinder {
  private MineMyAccountActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes ButterKnife throw with
   * the field name in its message, so the layout must contain all thirteen ids.
   */
  public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target, View source) {
    this.target = target;

    target.tvMyAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_account_number, "field 'tvMyAccountNumber'", TextView.class);
    target.ivMyAccountHidden = Utils.findRequiredViewAsType(source, R.id.iv_my_account_hidden, "field 'ivMyAccountHidden'", ImageView.class);
    target.tvMyAccountDjNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_account_dj_number, "field 'tvMyAccountDjNumber'", TextView.class);
    target.llMyAccountCz = Utils.findRequiredViewAsType(source, R.id.ll_my_account_cz, "field 'llMyAccountCz'", LinearLayout.class);
    target.tvMyAccountCz = Utils.findRequiredViewAsType(source, R.id.tv_my_account_cz, "field 'tvMyAccountCz'", TextView.class);
    target.tvMyAccountTx = Utils.findRequiredViewAsType(source, R.id.tv_my_account_tx, "field 'tvMyAccountTx'", TextView.class);
    target.tvMyAccountZd = Utils.findRequiredViewAsType(source, R.id.tv_my_account_zd, "field 'tvMyAccountZd'", TextView.class);
    target.llMyAccountYhk = Utils.findRequiredViewAsType(source, R.id.ll_my_account_yhk, "field 'llMyAccountYhk'", LinearLayout.class);
    target.tvMyAccountYhk = Utils.findRequiredViewAsType(source, R.id.tv_my_account_yhk, "field 'tvMyAccountYhk'", TextView.class);
    target.llMyAccountCoupons = Utils.findRequiredViewAsType(source, R.id.ll_my_account_coupons, "field 'llMyAccountCoupons'", LinearLayout.class);
    target.tvMyAccountCoupons = Utils.findRequiredViewAsType(source, R.id.tv_my_account_coupons, "field 'tvMyAccountCoupons'", TextView.class);
    target.llMyAccountIntegral = Utils.findRequiredViewAsType(source, R.id.ll_my_account_integral, "field 'llMyAccountIntegral'", LinearLayout.class);
    target.tvMyAccountInterger = Utils.findRequiredViewAsType(source, R.id.tv_my_account_interger, "field 'tvMyAccountInterger'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once unbound.
    target.tvMyAccountNumber = null;
    target.ivMyAccountHidden = null;
    target.tvMyAccountDjNumber = null;
    target.llMyAccountCz = null;
    target.tvMyAccountCz = null;
    target.tvMyAccountTx = null;
    target.tvMyAccountZd = null;
    target.llMyAccountYhk = null;
    target.tvMyAccountYhk = null;
    target.llMyAccountCoupons = null;
    target.tvMyAccountCoupons = null;
    target.llMyAccountIntegral = null;
    target.tvMyAccountInterger = null;
  }
}
