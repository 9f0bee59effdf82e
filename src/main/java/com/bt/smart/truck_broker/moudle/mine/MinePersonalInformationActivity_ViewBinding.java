/*
 * Fills MinePersonalInformationActivity's package-private view fields from the layout, and clears
 * them again through the ButterKnife Unbinder contract. The one-argument constructor searches the
 * activity's window decor view. The two-argument form looks up each id under the given root and
 * assigns the field cast to its declared widget type. unbind drops the activity reference first
 * and then nulls every field it set. After unbind, the activity's code must not touch those views.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.CircleImageView;

public class MinePersonalInformationActivity_ViewBinding implements Unbinder {
  private MinePersonalInformationActivity target;

  @UiThread
  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target) {
    // Uses the whole window's decor view as the search root, so every id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not of the expected class.
    // The quoted field description names the failing field in that error, so every id listed here
    // must exist in the layout.
    target.llMinePerInformHead = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_head, "field 'llMinePerInformHead'", LinearLayout.class);
    target.imgMinePerInformHead = Utils.findRequiredViewAsType(source, R.id.img_mine_per_inform_head, "field 'imgMinePerInformHead'", CircleImageView.class);
    target.llMinePerInformNickName = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_nick_name, "field 'llMinePerInformNickName'", LinearLayout.class);
    target.tvMinePerInformNickName = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_nick_name, "field 'tvMinePerInformNickName'", TextView.class);
    target.llMinePerInformPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_phone_number, "field 'llMinePerInformPhoneNumber'", LinearLayout.class);
    target.tvMinePerInformPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_phone_number, "field 'tvMinePerInformPhoneNumber'", TextView.class);
    target.llMinePerInformBirthDay = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_birth_day, "field 'llMinePerInformBirthDay'", LinearLayout.class);
    target.tvMinePerInformBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_birth_day, "field 'tvMinePerInformBirthDay'", TextView.class);
    target.llMinePerInformIdCard = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_id_card, "field 'llMinePerInformIdCard'", LinearLayout.class);
    target.tvMinePerInformIdCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_id_card, "field 'tvMinePerInformIdCard'", TextView.class);
    target.llMinePerVehicleInformation = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_vehicle_information, "field 'llMinePerVehicleInformation'", LinearLayout.class);
    target.llMinePerInformCertificate = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_certificate, "field 'llMinePerInformCertificate'", LinearLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of the target lets the field be cleared before the views are nulled.
    MinePersonalInformationActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned, so the activity holds no view
    // references after unbinding.
    target.llMinePerInformHead = null;
    target.imgMinePerInformHead = null;
    target.llMinePerInformNickName = null;
    target.tvMinePerInformNickName = null;
    target.llMinePerInformPhoneNumber = null;
    target.tvMinePerInformPhoneNumber = null;
    target.llMinePerInformBirthDay = null;
    target.tvMinePerInformBirthDay = null;
    target.llMinePerInformIdCard = null;
    target.tvMinePerInformIdCard = null;
    target.llMinePerVehicleInformation = null;
    target.llMinePerInformCertificate = null;
    target.tvCarNo = null;
  }
}
