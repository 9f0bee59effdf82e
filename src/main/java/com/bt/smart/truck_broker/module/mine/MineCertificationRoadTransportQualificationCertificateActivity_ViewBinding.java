/*
 * Connects the activity's two view fields to the layout: the constructor looks up the certificate
 * image and the submit button by id, and unbind clears them. The one-argument constructor searches
 * the window's decor view. initView dereferences both fields, so binding has to run before it.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationRoadTransportQualificationCertificateActivity_ViewBinding implements Unbinder {
  private MineCertificationRoadTransportQualificationCertificateActivity target;

  @UiThread
  public MineCertificationRoadTransportQualificationCertificateActivity_ViewBinding(MineCertificationRoadTransportQualificationCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationRoadTransportQualificationCertificateActivity_ViewBinding(MineCertificationRoadTransportQualificationCertificateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is of another type.
    target.ivCertificationRoadTransportQualificationCertificateDlysCyzgz = Utils.findRequiredViewAsType(source, R.id.iv_certification_road_transport_qualification_certificate_dlys_cyzgz, "field 'ivCertificationRoadTransportQualificationCertificateDlysCyzgz'", RoundedImageView.class);
    target.tvCertificationRoadTransportQualificationCertificateSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_road_transport_qualification_certificate_submit, "field 'tvCertificationRoadTransportQualificationCertificateSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationRoadTransportQualificationCertificateActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationRoadTransportQualificationCertificateDlysCyzgz = null;
    target.tvCertificationRoadTransportQualificationCertificateSubmit = null;
  }
}
