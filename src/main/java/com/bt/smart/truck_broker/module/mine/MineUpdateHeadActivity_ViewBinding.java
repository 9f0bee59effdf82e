/*
 * Looks up the back control, avatar image and update button of the avatar screen by id into the
 * activity's fields, and nulls them again on unbind. unbind may run only once per binding.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineUpdateHeadActivity_ViewBinding implements Unbinder {
    private MineUpdateHeadActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public MineUpdateHeadActivity_ViewBinding(MineUpdateHeadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineUpdateHeadActivity_ViewBinding(MineUpdateHeadActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field.
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        target.ivUpdateHead = Utils.findRequiredViewAsType(source, R.id.iv_update_head, "field 'ivUpdateHead'", ImageView.class);
        target.tvUpdateHead = Utils.findRequiredViewAsType(source, R.id.tv_update_head, "field 'tvUpdateHead'", TextView.class);
    }

    @Override
    public void unbind() {
        MineUpdateHeadActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llToolbarLeft = null;
        target.ivUpdateHead = null;
        target.tvUpdateHead = null;
    }
}
