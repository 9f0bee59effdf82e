/*
 * Connects the activity's image view and submit button to their views in the layout. The
 * one-argument constructor searches from the window's decor view, and unbind clears both fields
 * and the stored target.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationSubPageOfDrivingPermitReverseActivity_ViewBinding implements Unbinder {
    private MineCertificationSubPageOfDrivingPermitReverseActivity target;

    public MineCertificationSubPageOfDrivingPermitReverseActivity_ViewBinding(MineCertificationSubPageOfDrivingPermitReverseActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MineCertificationSubPageOfDrivingPermitReverseActivity_ViewBinding(MineCertificationSubPageOfDrivingPermitReverseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change is caught at bind time.
        target.ivCertificationSubpageOfDrivingPermitReverse = Utils.findRequiredViewAsType(source, R.id.iv_certification_subpage_of_driving_permit_reverse, "field 'ivCertificationSubpageOfDrivingPermitReverse'", RoundedImageView.class);
        target.tvCertificationSubpageOfDrivingPermitReverseSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_subpage_of_driving_permit_reverse_submit, "field 'tvCertificationSubpageOfDrivingPermitReverseSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        MineCertificationSubPageOfDrivingPermitReverseActivity target = this.target;
        // A second unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any code that runs later must not
        // touch them.
        target.ivCertificationSubpageOfDrivingPermitReverse = null;
        target.tvCertificationSubpageOfDrivingPermitReverseSubmit = null;
    }
}
