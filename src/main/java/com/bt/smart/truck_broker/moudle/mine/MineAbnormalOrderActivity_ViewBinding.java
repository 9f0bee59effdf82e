/*
 * Looks up the tab strip and pager of MineAbnormalOrderActivity by id and writes them into its
 * fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineAbnormalOrderActivity_ViewBinding implements Unbinder {
  private MineAbnormalOrderActivity target;

  public MineAbnormalOrderActivity_ViewBinding(MineAbnormalOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineAbnormalOrderActivity_ViewBinding(MineAbnormalOrderActivity target, View source) {
    this.target = target;

    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineAbnormalOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTablayout = null;
    target.orderViewpager = null;
  }
}
