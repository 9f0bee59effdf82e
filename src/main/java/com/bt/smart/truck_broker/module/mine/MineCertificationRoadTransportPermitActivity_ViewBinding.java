/*
 * Connects the activity's image and submit views to their layout ids and clears them on unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationRoadTransportPermitActivity_ViewBinding implements Unbinder {
    private MineCertificationRoadTransportPermitActivity target;

    public MineCertificationRoadTransportPermitActivity_ViewBinding(MineCertificationRoadTransportPermitActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MineCertificationRoadTransportPermitActivity_ViewBinding(MineCertificationRoadTransportPermitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type, naming the field
        // in the message.
        target.ivCertificationRoadTransportPermit = Utils.findRequiredViewAsType(source, R.id.iv_certification_road_transport_permit, "field 'ivCertificationRoadTransportPermit'", RoundedImageView.class);
        target.tvCertificationRoadTransportPermitSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_road_transport_permit_submit, "field 'tvCertificationRoadTransportPermitSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        MineCertificationRoadTransportPermitActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views held by the activity.
        target.ivCertificationRoadTransportPermit = null;
        target.tvCertificationRoadTransportPermitSubmit = null;
    }
}
