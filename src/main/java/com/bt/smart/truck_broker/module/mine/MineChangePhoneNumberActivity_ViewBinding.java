/*
 * Binds the four views that MineChangePhoneNumberActivity uses into its package-visible fields
 * from a root view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup fails with the given field description if
 * the id is missing from the layout or the view has a different type.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private MineChangePhoneNumberActivity target;

  public MineChangePhoneNumberActivity_ViewBinding(MineChangePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineChangePhoneNumberActivity_ViewBinding(MineChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    target.etMineChangeMobilePhonePut = Utils.findRequiredViewAsType(source, R.id.et_mine_change_mobile_phone_put, "field 'etMineChangeMobilePhonePut'", EditText.class);
    target.etChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.et_change_mobilephone_second_code, "field 'etChangeMobilephoneSecondCode'", EditText.class);
    target.tvChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.tv_change_mobilephone_second_code, "field 'tvChangeMobilephoneSecondCode'", TextView.class);
    target.tvMineChangeMobilePhoneNextStep = Utils.findRequiredViewAsType(source, R.id.tv_mine_change_mobile_phone_next_sure, "field 'tvMineChangeMobilePhoneNextStep'", TextView.class);
  }

  @Override
  public void unbind() {
    MineChangePhoneNumberActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineChangeMobilePhonePut = null;
    target.etChangeMobilephoneSecondCode = null;
    target.tvChangeMobilephoneSecondCode = null;
    target.tvMineChangeMobilePhoneNextStep = null;
  }
}
