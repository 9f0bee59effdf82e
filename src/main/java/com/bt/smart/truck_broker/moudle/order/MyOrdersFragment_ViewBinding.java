/*
 * Connects the orders fragment's five view fields to views found by id in the inflated layout. It
 * throws at bind time if any view is missing or has the wrong type. unbind nulls the same five
 * fields so the fragment stops holding those views.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

public class MyOrdersFragment_ViewBinding implements Unbinder {
    private MyOrdersFragment target;

    @UiThread
    public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyFixedViewpager.class);
        target.llTitleWhere = Utils.findRequiredViewAsType(source, R.id.ll_title_where, "field 'llTitleWhere'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrdersFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the target reference is cleared
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tablayout = null;
        target.viewPager = null;
        target.llTitleWhere = null;
    }
}
