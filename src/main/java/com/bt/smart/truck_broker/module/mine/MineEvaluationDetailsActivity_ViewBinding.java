/*
 * Connects the fields of a MineEvaluationDetailsActivity to the views of its layout and later
 * disconnects them. The constructors look up each view by id under a source view and assign it
 * straight into the activity's package-visible fields. unbind sets those same fields back to null.
 * The two sets of field assignments must match one for one, and unbind may run only once per
 * binding.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one activity between construction and unbind; the activity's fields are written from
 * outside, so their names and types here must match its declarations.
 */
public class MineEvaluationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the binding as cleared.
   */
  private MineEvaluationDetailsActivity target;

  /**
   * With no explicit source, the window's decor view is searched, so the activity's content view
   * must already be set when this runs.
   */
  public MineEvaluationDetailsActivity_ViewBinding(MineEvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: an id that is absent under source, or a view of another class,
   * ends construction with an exception instead of leaving a null field.
   */
  public MineEvaluationDetailsActivity_ViewBinding(MineEvaluationDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted field description only appears in the error message when this view cannot be
    // found or cast.
    target.tvEvaluationDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_start, "field 'tvEvaluationDetailsStart'", TextView.class);
    target.tvEvaluationDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_time, "field 'tvEvaluationDetailsTime'", TextView.class);
    target.tvEvaluationDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_end, "field 'tvEvaluationDetailsEnd'", TextView.class);
    target.ivEvaluationDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_details_head, "field 'ivEvaluationDetailsHead'", RoundedImageView.class);
    target.iv_shipments_head_member = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'iv_shipments_head_member'", ImageView.class);
    target.tvEvaluationDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_name, "field 'tvEvaluationDetailsName'", TextView.class);
    target.tvEvaluationDetailsCargoName = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_cargoName, "field 'tvEvaluationDetailsCargoName'", TextView.class);
    target.tvEvaluationDetailsWeight = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_weight, "field 'tvEvaluationDetailsWeight'", TextView.class);
    target.tvEvaluationDetailsVolume = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_volume, "field 'tvEvaluationDetailsVolume'", TextView.class);
    target.tv_evaluation_type_title = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_type_title, "field 'tv_evaluation_type_title'", TextView.class);
    target.ivEvaluationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_details_status, "field 'ivEvaluationDetailsStatus'", ImageView.class);
    target.tvEvaluationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_status, "field 'tvEvaluationDetailsStatus'", TextView.class);
    // The grid is typed as the app's ScrollGridView, so the layout must declare that exact class
    // under this id.
    target.sgv_evaluation_details = Utils.findRequiredViewAsType(source, R.id.sgv_evaluation_details, "field 'sgv_evaluation_details'", ScrollGridView.class);
    target.tvEvaluationDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_info, "field 'tvEvaluationDetailsInfo'", TextView.class);
    // The call row is bound as a LinearLayout even though its field name starts with tv.
    target.tvEvaluationDetailsCall = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_call, "field 'tvEvaluationDetailsCall'", LinearLayout.class);
    target.llEvaluationDetailsLookOtherParty = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_details_look_other_party, "field 'llEvaluationDetailsLookOtherParty'", LinearLayout.class);
    target.tv_evaluation_details_look_other_party = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_look_other_party, "field 'tv_evaluation_details_look_other_party'", TextView.class);
  }

  /**
   * Releases the view references so they do not outlive the activity's views.
   */
  @Override
  public void unbind() {
    MineEvaluationDetailsActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding lets go of the activity even when a later line
    // throws.
    this.target = null;

    target.tvEvaluationDetailsStart = null;
    target.tvEvaluationDetailsTime = null;
    target.tvEvaluationDetailsEnd = null;
    target.ivEvaluationDetailsHead = null;
    target.iv_shipments_head_member = null;
    target.tvEvaluationDetailsName = null;
    target.tvEvaluationDetailsCargoName = null;
    target.tvEvaluationDetailsWeight = null;
    target.tvEvaluationDetailsVolume = null;
    target.tv_evaluation_type_title = null;
    target.ivEvaluationDetailsStatus = null;
    target.tvEvaluationDetailsStatus = null;
    target.sgv_evaluation_details = null;
    target.tvEvaluationDetailsInfo = null;
    target.tvEvaluationDetailsCall = null;
    target.llEvaluationDetailsLookOtherParty = null;
    target.tv_evaluation_details_look_other_party = null;
  }
}
