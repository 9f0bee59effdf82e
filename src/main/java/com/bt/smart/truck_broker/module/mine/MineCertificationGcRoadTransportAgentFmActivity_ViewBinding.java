/*
 * Implements the ButterKnife Unbinder for the activity. The constructor looks up the image view
 * and the submit button by id inside a source view and writes them into the activity's fields.
 * unbind sets those fields back to null and drops its reference to the activity, so the activity
 * must not use the views afterwards. The default constructor uses the window's decor view as the
 * source, which means the content view must already be set.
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

public class MineCertificationGcRoadTransportAgentFmActivity_ViewBinding implements Unbinder {
  private MineCertificationGcRoadTransportAgentFmActivity target;

  @UiThread
  public MineCertificationGcRoadTransportAgentFmActivity_ViewBinding(
          MineCertificationGcRoadTransportAgentFmActivity target) {
    // Searches the whole window, so the layout has to be inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationGcRoadTransportAgentFmActivity_ViewBinding(
          MineCertificationGcRoadTransportAgentFmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.ivCertificationGcRoadTransportAgentFm = Utils.findRequiredViewAsType(source, R.id.iv_certification_gc_road_transport_agent_fm, "field 'ivCertificationGcRoadTransportAgentFm'", RoundedImageView.class);
    target.tvCertificationGcRoadTransportAgentFmSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_gc_road_transport_agent_fm_submit, "field 'tvCertificationGcRoadTransportAgentFmSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationGcRoadTransportAgentFmActivity target = this.target;
    // A second unbind call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationGcRoadTransportAgentFm = null;
    target.tvCertificationGcRoadTransportAgentFmSubmit = null;
  }
}
