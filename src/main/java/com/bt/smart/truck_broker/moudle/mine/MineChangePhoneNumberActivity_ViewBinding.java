/*
 * Connects MineChangePhoneNumberActivity's four view fields to its layout by id and clears them
 * again on unbind. No click listeners are set up here; the activity attaches its own in initView.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private MineChangePhoneNumberActivity target;

  @UiThread
  public MineChangePhoneNumberActivity_ViewBinding(
      MineChangePhoneNumberActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineChangePhoneNumberActivity_ViewBinding(MineChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of the
    // wrong type.
    target.etMineChangeMobilePhonePut = Utils.findRequiredViewAsType(source, R.id.et_mine_change_mobile_phone_put, "field 'etMineChangeMobilePhonePut'", EditText.class);
    target.etChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.et_change_mobilephone_second_code, "field 'etChangeMobilephoneSecondCode'", EditText.class);
    target.tvChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.tv_change_mobilephone_second_code, "field 'tvChangeMobilephoneSecondCode'", TextView.class);
    target.tvMineChangeMobilePhoneNextStep = Utils.findRequiredViewAsType(source, R.id.tv_mine_change_mobile_phone_next_sure, "field 'tvMineChangeMobilePhoneNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineChangePhoneNumberActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineChangeMobilePhonePut = null;
    target.etChangeMobilephoneSecondCode = null;
    target.tvChangeMobilephoneSecondCode = null;
    target.tvMineChangeMobilePhoneNextStep = null;
  }
}
