/*
 * Binds the activity's two views from its layout by resource id, throwing if either is missing or
 * has another type. unbind clears them again. The one-argument constructor looks the views up in
 * the activity window's decor view; the other takes any root view.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 行驶证正面照片
 * @ClassName:MineCertificationSubPageOfDrivingPermitPositiveActivity_ViewBinding
 * @Description: ButterKnife注解
 */

public class MineCertificationSubPageOfDrivingPermitPositiveActivity_ViewBinding implements Unbinder {
  private MineCertificationSubPageOfDrivingPermitPositiveActivity target;

  public MineCertificationSubPageOfDrivingPermitPositiveActivity_ViewBinding(MineCertificationSubPageOfDrivingPermitPositiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificationSubPageOfDrivingPermitPositiveActivity_ViewBinding(MineCertificationSubPageOfDrivingPermitPositiveActivity target, View source) {
    this.target = target;

    target.ivCertificationSubpageOfDrivingPermitPositive = Utils.findRequiredViewAsType(source, R.id.iv_certification_subpage_of_driving_permit_positive, "field 'ivCertificationSubpageOfDrivingPermitPositive'", RoundedImageView.class);
    target.tvCertificationSubpageOfDrivingPermitPositiveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_subpage_of_driving_permit_positive_submit, "field 'tvCertificationSubpageOfDrivingPermitPositiveSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCertificationSubPageOfDrivingPermitPositiveActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the layout once the activity is
    // gone.
    target.ivCertificationSubpageOfDrivingPermitPositive = null;
    target.tvCertificationSubpageOfDrivingPermitPositiveSubmit = null;
  }
}
