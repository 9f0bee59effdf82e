/*
 * Binds the five TextViews that MineAdditionalInformationCertificationActivity uses for its
 * title-bar action, its three status labels and its next button. The one-argument constructor
 * searches the activity window's decor view, and the two-argument constructor searches any root it
 * is given. Each lookup must succeed with the right type. unbind() nulls all five fields and
 * throws if it is called a second time on the same instance.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineAdditionalInformationCertificationActivity_ViewBinding implements Unbinder {
  private MineAdditionalInformationCertificationActivity target;

  @UiThread
  public MineAdditionalInformationCertificationActivity_ViewBinding(
      MineAdditionalInformationCertificationActivity target) {
    // The decor view covers the whole window, so tv_titlebar_right is found here even if it sits
    // in a title bar outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAdditionalInformationCertificationActivity_ViewBinding(
      MineAdditionalInformationCertificationActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup fail with an exception that
    // includes the quoted field description.
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.tvMineAdditionalInformationCertificationJszStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_certification_jsz_status, "field 'tvMineAdditionalInformationCertificationJszStatus'", TextView.class);
    target.tvMineAdditionalInformationCertificationCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_certification_car_status, "field 'tvMineAdditionalInformationCertificationCarStatus'", TextView.class);
    target.tvMineAdditionalInformationCertificationCyzzStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_certification_cyzz_status, "field 'tvMineAdditionalInformationCertificationCyzzStatus'", TextView.class);
    target.tvMineAdditionalInformationCertificationGoNext = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_certification_go_next, "field 'tvMineAdditionalInformationCertificationGoNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdditionalInformationCertificationActivity target = this.target;
    // A null target means unbind() already ran; throwing makes double unbinding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must mirror the assignments in the constructor so that no bound view stays referenced
    // after unbind().
    target.tvTitlebarRight = null;
    target.tvMineAdditionalInformationCertificationJszStatus = null;
    target.tvMineAdditionalInformationCertificationCarStatus = null;
    target.tvMineAdditionalInformationCertificationCyzzStatus = null;
    target.tvMineAdditionalInformationCertificationGoNext = null;
  }
}
