/*
 * Finds each view of the add-contact screen by resource id and stores it in the matching activity
 * field, then nulls those fields again in unbind. The one-argument constructor searches the
 * window's decor view, so it only works after the activity's layout has been set. If an id is
 * missing from the layout or its view has the wrong type, findRequiredViewAsType throws during
 * construction and names the field in its message, so the layout and these lookups must change
 * together.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineCommonContactAddActivity_ViewBinding implements Unbinder {
  private MineCommonContactAddActivity target;

  public MineCommonContactAddActivity_ViewBinding(MineCommonContactAddActivity target) {
    // The decor view is the root of the whole window, so every view set through setContentView,
    // title bar included, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MineCommonContactAddActivity_ViewBinding(MineCommonContactAddActivity target,
      View source) {
    this.target = target;

    // The title bar's right-hand text is bound by a shared id, so the activity's layout must
    // include a title bar that defines it.
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.tvMineCommonContactAddCitySelected = Utils.findRequiredViewAsType(source, R.id.tv_mine_common_contact_add_city_selected, "field 'tvMineCommonContactAddCitySelected'", TextView.class);
    target.llMineCommonContactAddCitySelect = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_contact_add_city_select, "field 'llMineCommonContactAddCitySelect'", LinearLayout.class);
    target.etMineCommonContactAddInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_add_info_address, "field 'etMineCommonContactAddInfoAddress'", EditText.class);
    target.etMineCommonContactAddName = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_add_name, "field 'etMineCommonContactAddName'", EditText.class);
    target.ivMineCommonContactAddLxr = Utils.findRequiredViewAsType(source, R.id.iv_mine_common_contact_add_lxr, "field 'ivMineCommonContactAddLxr'", ImageView.class);
    target.etMineCommonContactAddPhone = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_add_phone, "field 'etMineCommonContactAddPhone'", EditText.class);
    target.etMineCommonContactAddAlias = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_add_alias, "field 'etMineCommonContactAddAlias'", EditText.class);
    target.tvMineCommonContactAddTrue = Utils.findRequiredViewAsType(source, R.id.tv_mine_common_contact_add_true, "field 'tvMineCommonContactAddTrue'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCommonContactAddActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a later unbind sees the cleared state, even though
    // the local copy is still used below.
    this.target = null;

    // Nulling each field drops the activity's hold on these views; any use of them after unbind
    // gets a NullPointerException.
    target.tvTitlebarRight = null;
    target.tvMineCommonContactAddCitySelected = null;
    target.llMineCommonContactAddCitySelect = null;
    target.etMineCommonContactAddInfoAddress = null;
    target.etMineCommonContactAddName = null;
    target.ivMineCommonContactAddLxr = null;
    target.etMineCommonContactAddPhone = null;
    target.etMineCommonContactAddAlias = null;
    target.tvMineCommonContactAddTrue = null;
  }
}
