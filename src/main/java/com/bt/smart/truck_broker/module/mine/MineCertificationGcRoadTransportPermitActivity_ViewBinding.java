/*
 * Fills the activity's photo and submit-button fields from its inflated layout and clears them
 * again on unbind. Both views are required: a missing id or a wrong view type makes the lookup
 * throw instead of leaving a field null.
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

public class MineCertificationGcRoadTransportPermitActivity_ViewBinding implements Unbinder {
  private MineCertificationGcRoadTransportPermitActivity target;

  @UiThread
  public MineCertificationGcRoadTransportPermitActivity_ViewBinding(
      MineCertificationGcRoadTransportPermitActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationGcRoadTransportPermitActivity_ViewBinding(
      MineCertificationGcRoadTransportPermitActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view is missing or of
    // the wrong type.
    target.ivCertificationGcRoadTransportPermit = Utils.findRequiredViewAsType(source, R.id.iv_certification_gc_road_transport_permit, "field 'ivCertificationGcRoadTransportPermit'", RoundedImageView.class);
    target.tvCertificationGcRoadTransportPermitSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_gc_road_transport_permit_submit, "field 'tvCertificationGcRoadTransportPermitSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationGcRoadTransportPermitActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are null, so any later use of them throws.
    target.ivCertificationGcRoadTransportPermit = null;
    target.tvCertificationGcRoadTransportPermitSubmit = null;
  }
}
