/*
 * Binds the views of the published-evaluation details screen to fields of the activity, and clears
 * them again later. The constructor finds each view by id under a root view, casts it to the
 * declared type and stores it in the matching activity field. unbind sets the same fields back to
 * null and works only once. Any id missing from the layout, or declared there with a different
 * type, makes binding throw before the activity can use any field.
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
 * 发表的评价-----详情
 */
public class MineEvaluationDetailsFbdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private MineEvaluationDetailsFbdActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set or the lookups below fail.
     */
    public MineEvaluationDetailsFbdActivity_ViewBinding(MineEvaluationDetailsFbdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the tree under source for the id and casts the result to the given
     * class. The quoted text names the field only in the exception thrown when the view is absent
     * or has the wrong type.
     */
    public MineEvaluationDetailsFbdActivity_ViewBinding(MineEvaluationDetailsFbdActivity target, View source) {
        this.target = target;

        target.tvEvaluationDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_start, "field 'tvEvaluationDetailsStart'", TextView.class);
        target.tvEvaluationDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_time, "field 'tvEvaluationDetailsTime'", TextView.class);
        target.tvEvaluationDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_end, "field 'tvEvaluationDetailsEnd'", TextView.class);
        // The head view must be a RoundedImageView in the layout, not a plain ImageView, or the
        // cast fails.
        target.ivEvaluationDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_details_head, "field 'ivEvaluationDetailsHead'", RoundedImageView.class);
        target.iv_shipments_head_member = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'iv_shipments_head_member'", ImageView.class);
        target.tvEvaluationDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_name, "field 'tvEvaluationDetailsName'", TextView.class);
        target.tvEvaluationDetailsCargoName = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_cargoName, "field 'tvEvaluationDetailsCargoName'", TextView.class);
        target.tvEvaluationDetailsWeight = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_weight, "field 'tvEvaluationDetailsWeight'", TextView.class);
        target.tvEvaluationDetailsVolume = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_volume, "field 'tvEvaluationDetailsVolume'", TextView.class);
        target.tv_evaluation_type_title = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_type_title, "field 'tv_evaluation_type_title'", TextView.class);

        target.ivEvaluationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_details_status, "field 'ivEvaluationDetailsStatus'", ImageView.class);
        target.tvEvaluationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_status, "field 'tvEvaluationDetailsStatus'", TextView.class);

        // The photo grid is the project's ScrollGridView, so the layout entry with this id must be
        // that class.
        target.sgv_evaluation_details = Utils.findRequiredViewAsType(source, R.id.sgv_evaluation_details, "field 'sgv_evaluation_details'", ScrollGridView.class);

        target.tvEvaluationDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_info, "field 'tvEvaluationDetailsInfo'", TextView.class);
        // tvEvaluationDetailsCall is bound as a LinearLayout, so the layout view with this id must
        // be a LinearLayout. Changing the field type needs a matching layout change.
        target.tvEvaluationDetailsCall = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_call, "field 'tvEvaluationDetailsCall'", LinearLayout.class);
        target.llEvaluationDetailsLookOtherParty = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_details_look_other_party, "field 'llEvaluationDetailsLookOtherParty'", LinearLayout.class);
        target.tvEvaluationDetailsLookOtherParty = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_look_other_party, "field 'tvEvaluationDetailsLookOtherParty'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a repeated call finds null and throws instead of running again.
        MineEvaluationDetailsFbdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read null, so no activity code may touch
        // them once unbind has run.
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
        target.tvEvaluationDetailsLookOtherParty = null;
    }
}
