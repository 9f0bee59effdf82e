/*
 * Looks up the open and close buttons of the short-time screen by id into the activity's fields,
 * and nulls both on unbind. Each binding can be unbound only once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineWlhyShortTimeActivity_ViewBinding implements Unbinder {
    private MineWlhyShortTimeActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must be set first.
     */
    public MineWlhyShortTimeActivity_ViewBinding(MineWlhyShortTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineWlhyShortTimeActivity_ViewBinding(MineWlhyShortTimeActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is not a TextView.
        target.tvWlhyBtnOpen = Utils.findRequiredViewAsType(source, R.id.tv_wlhy_btn_open, "field 'tvWlhyBtnOpen'", TextView.class);
        target.tvWlhyBtnClose = Utils.findRequiredViewAsType(source, R.id.tv_wlhy_btn_close, "field 'tvWlhyBtnClose'", TextView.class);
    }

    @Override
    public void unbind() {
        MineWlhyShortTimeActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWlhyBtnOpen = null;
        target.tvWlhyBtnClose = null;
    }
}
