/*
 * Looks up the five views of MineMyAddressActivity by id, assigns them to its fields, and clears
 * those fields again on unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineMyAddressActivity_ViewBinding implements Unbinder {
  private MineMyAddressActivity target;

  public MineMyAddressActivity_ViewBinding(MineMyAddressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyAddressActivity_ViewBinding(MineMyAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.etMineMyAddressName = Utils.findRequiredViewAsType(source, R.id.et_mine_my_address_name, "field 'etMineMyAddressName'", EditText.class);
    target.etMineMyAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_mine_my_address_phone, "field 'etMineMyAddressPhone'", EditText.class);
    target.etMineMyAddressCity = Utils.findRequiredViewAsType(source, R.id.et_mine_my_address_city, "field 'etMineMyAddressCity'", EditText.class);
    target.etMineMyAddressAddress = Utils.findRequiredViewAsType(source, R.id.et_mine_my_address_address, "field 'etMineMyAddressAddress'", EditText.class);
    target.tvMineMyAddressSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_address_submit, "field 'tvMineMyAddressSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyAddressActivity target = this.target;
    // Calling unbind twice throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's hold on the bound views.
    target.etMineMyAddressName = null;
    target.etMineMyAddressPhone = null;
    target.etMineMyAddressCity = null;
    target.etMineMyAddressAddress = null;
    target.tvMineMyAddressSubmit = null;
  }
}
