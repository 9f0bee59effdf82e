/*
 * Binds the certificate image and submit button of
 * MineCertificationRoadTransportAgentReverseActivity with ButterKnife. The one-argument
 * constructor looks them up under the window's decor view, the two-argument one under any given
 * root. Utils.findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind clears both fields and works once; a second call throws IllegalStateException.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationRoadTransportAgentReverseActivity_ViewBinding implements Unbinder {
  private MineCertificationRoadTransportAgentReverseActivity target;

  public MineCertificationRoadTransportAgentReverseActivity_ViewBinding(
      MineCertificationRoadTransportAgentReverseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificationRoadTransportAgentReverseActivity_ViewBinding(
      MineCertificationRoadTransportAgentReverseActivity target, View source) {
    this.target = target;

    target.ivCertificationRoadTransportAgentReverse = Utils.findRequiredViewAsType(source, R.id.iv_certification_road_transport_agent_reverse, "field 'ivCertificationRoadTransportAgentReverse'", RoundedImageView.class);
    target.tvCertificationRoadTransportAgentReverseSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_road_transport_agent_reverse_submit, "field 'tvCertificationRoadTransportAgentReverseSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCertificationRoadTransportAgentReverseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat unbind fails at the check above.
    this.target = null;

    target.ivCertificationRoadTransportAgentReverse = null;
    target.tvCertificationRoadTransportAgentReverseSubmit = null;
  }
}
