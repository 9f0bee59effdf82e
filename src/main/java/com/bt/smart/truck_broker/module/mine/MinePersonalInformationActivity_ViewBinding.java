/*
 * Connects each annotated view field of the profile activity to its view in the layout and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor looks up each ID with findRequiredViewAsType, which fails if
 * a view is missing or has another type and names the field in its message. unbind drops the
 * activity reference and sets every field to null.
 */
package com.bt.smart.truck_broker.module.mine;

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
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private MinePersonalInformationActivity target;

  @UiThread
  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target) {
    // The decor view is the root of the window's content, so the activity's layout must already be
    // set before this constructor runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target,
      View source) {
    this.target = target;

    // Every ID here must match the @BindView on the same field in the activity. If an ID or a
    // field's view type changes in one place without the other, the lookup fails when binding.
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
    target.llMinePerInformMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_my_address, "field 'llMinePerInformMyAddress'", LinearLayout.class);
    target.tvMinePerInformMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_my_address, "field 'tvMinePerInformMyAddress'", TextView.class);
    // The snake-case fields are bound in the same way. The quoted description string only feeds
    // error messages and does not affect the lookup.
    target.ll_mine_per_inform_wlhy = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_wlhy, "field 'll_mine_per_inform_wlhy'", LinearLayout.class);
    target.tv_mine_per_inform_wlhy_bottom_info = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_wlhy_bottom_info, "field 'tv_mine_per_inform_wlhy_bottom_info'", TextView.class);
    target.tv_mine_per_inform_wlhy_status = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_wlhy_status, "field 'tv_mine_per_inform_wlhy_status'", TextView.class);
    target.llMinePerInformCertificate = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_certificate, "field 'llMinePerInformCertificate'", LinearLayout.class);
    target.llMinePerInformCertificateInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_certificate_info, "field 'llMinePerInformCertificateInfo'", LinearLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalInformationActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that this binding no longer holds the activity.
    this.target = null;

    // After this point, any click listener or presenter callback that touches these fields sees
    // null, so unbind should run only once the screen has stopped using its views.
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
    target.llMinePerInformMyAddress = null;
    target.tvMinePerInformMyAddress = null;
    target.ll_mine_per_inform_wlhy = null;
    target.tv_mine_per_inform_wlhy_bottom_info = null;
    target.tv_mine_per_inform_wlhy_status = null;
    target.llMinePerInformCertificate = null;
    target.llMinePerInformCertificateInfo = null;
    target.tvCarNo = null;
  }
}
