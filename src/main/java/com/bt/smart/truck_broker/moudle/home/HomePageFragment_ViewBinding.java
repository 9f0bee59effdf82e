/*
 * Binds six views of the home fragment layout to HomePageFragment's fields and clears them on
 * unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType on the given root, so a
 * missing id or a wrong type throws at bind time. Binding must finish before the fragment's
 * initView, which uses these fields.
 */
package com.bt.smart.truck_broker.moudle.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * Takes the root view explicitly, since a fragment has no window to search; the caller passes
     * the fragment's inflated layout.
     */
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.homePageRefresh = Utils.findRequiredViewAsType(source, R.id.homePageRefresh, "field 'homePageRefresh'", SmartRefreshLayout.class);
        target.syBanner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'syBanner'", XBanner.class);
        target.gvHomepageTop = Utils.findRequiredViewAsType(source, R.id.gv_homepage_top, "field 'gvHomepageTop'", ScrollGridView.class);
        target.lvHomeHeadlines = Utils.findRequiredViewAsType(source, R.id.lv_home_headlines, "field 'lvHomeHeadlines'", ScrollListView.class);
        target.lvHomeOptimization = Utils.findRequiredViewAsType(source, R.id.lv_home_optimization, "field 'lvHomeOptimization'", ScrollListView.class);
        target.lvHomeRefuel = Utils.findRequiredViewAsType(source, R.id.lv_home_refuel, "field 'lvHomeRefuel'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of nulling the fields
        // twice.
        this.target = null;

        // Releases the view references so the fragment no longer holds a destroyed view tree.
        target.homePageRefresh = null;
        target.syBanner = null;
        target.gvHomepageTop = null;
        target.lvHomeHeadlines = null;
        target.lvHomeOptimization = null;
        target.lvHomeRefuel = null;
    }
}
