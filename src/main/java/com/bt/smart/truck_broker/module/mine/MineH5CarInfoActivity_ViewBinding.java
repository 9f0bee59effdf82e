/*
 * Ties MineH5CarInfoActivity's @BindView fields to their views in the layout. The constructor
 * finds every view by id, checks its type and writes it into the activity's field. unbind() clears
 * all of them and works only once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineH5CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards, and that is how a repeated
   * unbind is caught.
   */
  private MineH5CarInfoActivity target;

  public MineH5CarInfoActivity_ViewBinding(MineH5CarInfoActivity target) {
    // With no root given, the activity window's decor view is the root, so lookups search the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public MineH5CarInfoActivity_ViewBinding(MineH5CarInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the stated class, and names the field in its message, so a layout change that drops a view
    // fails here.
    target.llMineH5CarInfoCity = Utils.findRequiredViewAsType(source, R.id.ll_mine_h5_car_info_city, "field 'llMineH5CarInfoCity'", LinearLayout.class);
    target.tvMineH5CarInfoCity = Utils.findRequiredViewAsType(source, R.id.tv_mine_h5_car_info_city, "field 'tvMineH5CarInfoCity'", TextView.class);
    target.etMineH5CarInfoCarNumber = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_car_number, "field 'etMineH5CarInfoCarNumber'", EditText.class);
    target.etMineH5CarInfoCarJNum = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_car_j_num, "field 'etMineH5CarInfoCarJNum'", EditText.class);
    target.etMineH5CarInfoFdjNum = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_fdj_num, "field 'etMineH5CarInfoFdjNum'", EditText.class);
    target.etMineH5CarInfoCarZNum = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_car_z_num, "field 'etMineH5CarInfoCarZNum'", EditText.class);
    target.etMineH5CarInfoCarXh = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_car_xh, "field 'etMineH5CarInfoCarXh'", EditText.class);
    target.llMineH5CarInfoDjData = Utils.findRequiredViewAsType(source, R.id.ll_mine_h5_car_info_dj_data, "field 'llMineH5CarInfoDjData'", LinearLayout.class);
    target.tvMineH5CarInfoDjData = Utils.findRequiredViewAsType(source, R.id.tv_mine_h5_car_info_dj_data, "field 'tvMineH5CarInfoDjData'", TextView.class);
    target.llMineH5CarInfoBxDqData = Utils.findRequiredViewAsType(source, R.id.ll_mine_h5_car_info_bx_dq_data, "field 'llMineH5CarInfoBxDqData'", LinearLayout.class);
    target.tvMineH5CarInfoBxDqData = Utils.findRequiredViewAsType(source, R.id.tv_mine_h5_car_info_bx_dq_data, "field 'tvMineH5CarInfoBxDqData'", TextView.class);
    target.etMineH5CarInfoCzName = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_cz_name, "field 'etMineH5CarInfoCzName'", EditText.class);
    target.etMineH5CarInfoCzIdCard = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_cz_id_card, "field 'etMineH5CarInfoCzIdCard'", EditText.class);
    target.etMineH5CarInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_phone, "field 'etMineH5CarInfoPhone'", EditText.class);
    target.etMineH5CarInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_address, "field 'etMineH5CarInfoAddress'", EditText.class);
    target.etMineH5CarInfoMail = Utils.findRequiredViewAsType(source, R.id.et_mine_h5_car_info_mail, "field 'etMineH5CarInfoMail'", EditText.class);
    target.tvMineH5CarInfoSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mine_h5_car_info_submit, "field 'tvMineH5CarInfoSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be set to null before the views are
    // released.
    MineH5CarInfoActivity target = this.target;
    // A second call to unbind() reaches this point with null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer refers to its views after
    // unbinding.
    target.llMineH5CarInfoCity = null;
    target.tvMineH5CarInfoCity = null;
    target.etMineH5CarInfoCarNumber = null;
    target.etMineH5CarInfoCarJNum = null;
    target.etMineH5CarInfoFdjNum = null;
    target.etMineH5CarInfoCarZNum = null;
    target.etMineH5CarInfoCarXh = null;
    target.llMineH5CarInfoDjData = null;
    target.tvMineH5CarInfoDjData = null;
    target.llMineH5CarInfoBxDqData = null;
    target.tvMineH5CarInfoBxDqData = null;
    target.etMineH5CarInfoCzName = null;
    target.etMineH5CarInfoCzIdCard = null;
    target.etMineH5CarInfoPhone = null;
    target.etMineH5CarInfoAddress = null;
    target.etMineH5CarInfoMail = null;
    target.tvMineH5CarInfoSubmit = null;
  }
}
