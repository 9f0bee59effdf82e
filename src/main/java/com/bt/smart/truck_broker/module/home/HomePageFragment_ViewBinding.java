/*
 * Connects HomePageFragment to its layout: the constructor finds six required views in the
 * inflated source by id, checks each type and writes them into the fragment's fields, failing fast
 * if one is missing. unbind clears the same six fields so the fragment no longer holds them after
 * its view goes away.
 */
package com.bt.smart.truck_broker.module.home;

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

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view id is absent or of another
        // type.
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
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind hit the check above.
        this.target = null;

        target.homePageRefresh = null;
        target.syBanner = null;
        target.gvHomepageTop = null;
        target.lvHomeHeadlines = null;
        target.lvHomeOptimization = null;
        target.lvHomeRefuel = null;
    }
}
