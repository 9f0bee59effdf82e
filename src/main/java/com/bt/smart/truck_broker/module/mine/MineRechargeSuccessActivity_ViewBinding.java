/*
 * Binds MineRechargeSuccessActivity's amount and OK text views from a layout root, and clears them
 * on unbind. The one-argument constructor uses the activity's window decor view as that root.
 * Unbinding twice throws IllegalStateException.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineRechargeSuccessActivity_ViewBinding implements Unbinder {
  private MineRechargeSuccessActivity target;

  @UiThread
  public MineRechargeSuccessActivity_ViewBinding(MineRechargeSuccessActivity target) {
    // The decor view covers the whole window, so both ids must exist in the content set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRechargeSuccessActivity_ViewBinding(MineRechargeSuccessActivity target, View source) {
    this.target = target;

    target.tvMineRechargeSuccessMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_success_money, "field 'tvMineRechargeSuccessMoney'", TextView.class);
    target.tvMineRechargeSuccessOk = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_success_ok, "field 'tvMineRechargeSuccessOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRechargeSuccessActivity target = this.target;
    // The target is nulled before the fields, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineRechargeSuccessMoney = null;
    target.tvMineRechargeSuccessOk = null;
  }
}
