/*
 * Assigns NotificationRuleActivity's segment control and fragment frame by id and clears them on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.SegmentView;

public class NotificationRuleActivity_ViewBinding implements Unbinder {
    private NotificationRuleActivity target;

    public NotificationRuleActivity_ViewBinding(NotificationRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationRuleActivity_ViewBinding(NotificationRuleActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an IllegalStateException that names the
        // field.
        target.segmentView = Utils.findRequiredViewAsType(source, R.id.segment_view, "field 'segmentView'", SegmentView.class);
        target.layFragme = Utils.findRequiredViewAsType(source, R.id.layFragme, "field 'layFragme'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NotificationRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw.
        this.target = null;

        target.segmentView = null;
        target.layFragme = null;
    }
}
