/*
 * Binds the views of ReturnLineFragment's layout into its fields and clears them again. The
 * constructor looks up each id in the given root view and assigns the view to the matching
 * fragment field. unbind() drops the target, nulls the same fields, and may run only once per
 * binding.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

public class ReturnLineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null here means the bindings are already
     * gone.
     */
    private ReturnLineFragment target;

    @UiThread
    public ReturnLineFragment_ViewBinding(ReturnLineFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, raises an exception
        // whose message names the quoted field.
        target.tvAddLine = Utils.findRequiredViewAsType(source, R.id.tv_addline, "field 'tvAddLine'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.imgCloseNotify = Utils.findRequiredViewAsType(source, R.id.img_close_notify, "field 'imgCloseNotify'", ImageView.class);
        target.rtlNotify = Utils.findRequiredViewAsType(source, R.id.rtl_notify, "field 'rtlNotify'", RelativeLayout.class);
        target.tvLinesnum = Utils.findRequiredViewAsType(source, R.id.tv_linesnum, "field 'tvLinesnum'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyFixedViewpager.class);
        target.llHavaData = Utils.findRequiredViewAsType(source, R.id.ll_hava_data, "field 'llHavaData'", LinearLayout.class);
        // The two separate ids tv_addline and tv_add_line feed tvAddLine and getTvAddLine2
        // respectively.
        target.getTvAddLine2 = Utils.findRequiredViewAsType(source, R.id.tv_add_line, "field 'getTvAddLine2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnLineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind() fails at the check above instead of
        // nulling twice.
        this.target = null;

        target.tvAddLine = null;
        target.llNoData = null;
        target.imgCloseNotify = null;
        target.rtlNotify = null;
        target.tvLinesnum = null;
        target.tablayout = null;
        target.viewPager = null;
        target.llHavaData = null;
        target.getTvAddLine2 = null;
    }
}
