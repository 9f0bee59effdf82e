/*
 * Binds the activity's image and submit-button fields to their views by ID. findRequiredViewAsType
 * fails if a view is absent or of another type. unbind nulls both fields and clears the target, so
 * a second call throws IllegalStateException.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationGcRoadTransportAgentZmActivity_ViewBinding implements Unbinder {
  private MineCertificationGcRoadTransportAgentZmActivity target;

  public MineCertificationGcRoadTransportAgentZmActivity_ViewBinding(MineCertificationGcRoadTransportAgentZmActivity target) {
    // Searches the window's decor view so that IDs anywhere in the activity's layout are found;
    // this needs the content view to be set already, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificationGcRoadTransportAgentZmActivity_ViewBinding(MineCertificationGcRoadTransportAgentZmActivity target,
      View source) {
    this.target = target;

    target.ivCertificationGcRoadTransportAgentZm = Utils.findRequiredViewAsType(source, R.id.iv_certification_gc_road_transport_agent_zm, "field 'ivCertificationGcRoadTransportAgentZm'", RoundedImageView.class);
    target.tvCertificationGcRoadTransportAgentZmSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_gc_road_transport_agent_zm_submit, "field 'tvCertificationGcRoadTransportAgentZmSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCertificationGcRoadTransportAgentZmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target is what marks the bindings as released for the check above.
    this.target = null;

    target.ivCertificationGcRoadTransportAgentZm = null;
    target.tvCertificationGcRoadTransportAgentZmSubmit = null;
  }
}
