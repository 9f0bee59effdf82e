/*
 * Connects MineChangePaymentPasswordActivity's fields to its layout. The constructor finds each
 * view by id under a root view, casts it, stores it in the activity, and routes taps on the
 * confirm button to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineChangePaymentPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineChangePaymentPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own field is cleared.
   */
  private View viewTvMineChangePayPasswordSure;

  @UiThread
  public MineChangePaymentPasswordActivity_ViewBinding(
      MineChangePaymentPasswordActivity target) {
    // With no root given, the search starts at the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineChangePaymentPasswordActivity_ViewBinding(
      final MineChangePaymentPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etMineChangePayPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_old, "field 'etMineChangePayPasswordOld'", EditText.class);
    target.etMineChangePayPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_new, "field 'etMineChangePayPasswordNew'", EditText.class);
    target.etMineChangePayPasswordSureNew = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_sure_new, "field 'etMineChangePayPasswordSureNew'", EditText.class);
    // One lookup serves both the field and the click method, hence the combined description
    // reported if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_mine_change_pay_password_sure, "field 'tvMineChangePayPasswordSure' and method 'onClick'");
    target.tvMineChangePayPasswordSure = Utils.castView(view, R.id.tv_mine_change_pay_password_sure, "field 'tvMineChangePayPasswordSure'", TextView.class);
    viewTvMineChangePayPasswordSure = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineChangePaymentPasswordActivity target = this.target;
    // A second call throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineChangePayPasswordOld = null;
    target.etMineChangePayPasswordNew = null;
    target.etMineChangePayPasswordSureNew = null;
    target.tvMineChangePayPasswordSure = null;

    viewTvMineChangePayPasswordSure.setOnClickListener(null);
    viewTvMineChangePayPasswordSure = null;
  }
}
