/*
 * Binds the edit-contact screen's views to the activity's fields by resource id, and clears them
 * in unbind. It mirrors the add-contact binding but uses edit ids and binds ten views, one more
 * than the add screen, for the cancel button. Construction with only the activity searches the
 * window's decor view, so it must happen after the layout is set. Each lookup throws at once if
 * its id is absent or has an unexpected type, naming the field in the message.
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

public class MineCommonContactEditActivity_ViewBinding implements Unbinder {
  private MineCommonContactEditActivity target;

  public MineCommonContactEditActivity_ViewBinding(MineCommonContactEditActivity target) {
    // Uses the decor view as the search root so the title bar and the content layout are both
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MineCommonContactEditActivity_ViewBinding(MineCommonContactEditActivity target,
      View source) {
    this.target = target;

    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.tvMineCommonContactEditCitySelected = Utils.findRequiredViewAsType(source, R.id.tv_mine_common_contact_edit_city_selected, "field 'tvMineCommonContactEditCitySelected'", TextView.class);
    target.llMineCommonContactEditCitySelect = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_contact_edit_city_select, "field 'llMineCommonContactEditCitySelect'", LinearLayout.class);
    target.etMineCommonContactEditInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_edit_info_address, "field 'etMineCommonContactEditInfoAddress'", EditText.class);
    target.etMineCommonContactEditName = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_edit_name, "field 'etMineCommonContactEditName'", EditText.class);
    target.ivMineCommonContactEditLxr = Utils.findRequiredViewAsType(source, R.id.iv_mine_common_contact_edit_lxr, "field 'ivMineCommonContactEditLxr'", ImageView.class);
    target.etMineCommonContactEditPhone = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_edit_phone, "field 'etMineCommonContactEditPhone'", EditText.class);
    target.etMineCommonContactEditAlias = Utils.findRequiredViewAsType(source, R.id.et_mine_common_contact_edit_alias, "field 'etMineCommonContactEditAlias'", EditText.class);
    // The cancel text exists only on this edit screen, so the edit layout must define this id even
    // though the add layout does not.
    target.tvMineCommonContactEditCancel = Utils.findRequiredViewAsType(source, R.id.tv_mine_common_contact_edit_cancel, "field 'tvMineCommonContactEditCancel'", TextView.class);
    target.tvMineCommonContactEditTrue = Utils.findRequiredViewAsType(source, R.id.tv_mine_common_contact_edit_true, "field 'tvMineCommonContactEditTrue'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCommonContactEditActivity target = this.target;
    // A second unbind throws because the first one already nulled target, which makes double
    // unbinding visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are reset, so the activity must not touch these views after unbind
    // returns.
    target.tvTitlebarRight = null;
    target.tvMineCommonContactEditCitySelected = null;
    target.llMineCommonContactEditCitySelect = null;
    target.etMineCommonContactEditInfoAddress = null;
    target.etMineCommonContactEditName = null;
    target.ivMineCommonContactEditLxr = null;
    target.etMineCommonContactEditPhone = null;
    target.etMineCommonContactEditAlias = null;
    target.tvMineCommonContactEditCancel = null;
    target.tvMineCommonContactEditTrue = null;
  }
}
