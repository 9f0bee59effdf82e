/*
 * Butter Knife binding that fills the activity's two package-private view fields from the decor
 * view, or from a given root view, by resource id. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and the field description passed in goes into that error message.
 * unbind nulls both fields and drops the target reference.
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

public class MineCertificationRoadTransportAgentActivity_ViewBinding implements Unbinder {
  private MineCertificationRoadTransportAgentActivity target;

  @UiThread
  public MineCertificationRoadTransportAgentActivity_ViewBinding(
      MineCertificationRoadTransportAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationRoadTransportAgentActivity_ViewBinding(
      MineCertificationRoadTransportAgentActivity target, View source) {
    this.target = target;

    target.ivCertificationRoadTransportAgentPermit = Utils.findRequiredViewAsType(source, R.id.iv_certification_road_transport_agent_permit, "field 'ivCertificationRoadTransportAgentPermit'", RoundedImageView.class);
    target.tvCertificationRoadTransportAgentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_road_transport_agent_submit, "field 'tvCertificationRoadTransportAgentSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationRoadTransportAgentActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationRoadTransportAgentPermit = null;
    target.tvCertificationRoadTransportAgentSubmit = null;
  }
}
