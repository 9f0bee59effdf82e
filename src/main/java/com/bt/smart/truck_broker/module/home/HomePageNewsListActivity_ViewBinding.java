/*
 * Ties the four view fields of HomePageNewsListActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches the root it is given. findRequiredViewAsType fails at once if a view
 * is missing or has the wrong type, and names the field in its message.
 */
package com.bt.smart.truck_broker.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.list.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageNewsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private HomePageNewsListActivity target;

  @UiThread
  public HomePageNewsListActivity_ViewBinding(HomePageNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageNewsListActivity_ViewBinding(HomePageNewsListActivity target, View source) {
    this.target = target;

    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.slvHomePageNewsList = Utils.findRequiredViewAsType(source, R.id.slv_home_page_news_list, "field 'slvHomePageNewsList'", SlideRecyclerView.class);
    target.llHomePageNewsListNoData = Utils.findRequiredViewAsType(source, R.id.ll_home_page_news_list_no_data, "field 'llHomePageNewsListNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageNewsListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarRight = null;
    target.refresh = null;
    target.slvHomePageNewsList = null;
    target.llHomePageNewsListNoData = null;
  }
}
