/*
 * Binds the sixteen views of the find-goods fragment into FindGoodFragment's fields, and clears
 * them on unbind. These are the banner, the title and message badge, the start, end and order
 * filter rows, the refresh layout with its goods list, and the no-data panel.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodFragment_ViewBinding implements Unbinder {
  private FindGoodFragment target;

  /**
   * There is only a constructor that takes the source view. A fragment has no window, so the
   * caller passes the inflated root view, and every id must be found under that view.
   */
  public FindGoodFragment_ViewBinding(FindGoodFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is absent or its view is
    // of another type. A layout change that drops or retypes any of these views therefore fails
    // here, at bind time.
    target.syFindGoodsBanner = Utils.findRequiredViewAsType(source, R.id.sy_find_goods_banner, "field 'syFindGoodsBanner'", XBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flHomeMessage = Utils.findRequiredViewAsType(source, R.id.fl_home_message, "field 'flHomeMessage'", FrameLayout.class);
    target.tvHomepageOvalCount = Utils.findRequiredViewAsType(source, R.id.tv_homepage_oval_count, "field 'tvHomepageOvalCount'", TextView.class);
    target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
    target.lineOrder = Utils.findRequiredViewAsType(source, R.id.line_order, "field 'lineOrder'", LinearLayout.class);
    target.tvFindGoodDefaultPx = Utils.findRequiredViewAsType(source, R.id.tv_find_good_default_px, "field 'tvFindGoodDefaultPx'", TextView.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.refreshFindGoods = Utils.findRequiredViewAsType(source, R.id.refresh_find_goods, "field 'refreshFindGoods'", SmartRefreshLayout.class);
    target.llFindNoData = Utils.findRequiredViewAsType(source, R.id.ll_find_no_data, "field 'llFindNoData'", LinearLayout.class);
    target.listFindGoods = Utils.findRequiredViewAsType(source, R.id.list_find_goods, "field 'listFindGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Until unbind runs, the fragment's fields keep references to these views. Taking target first
    // makes a second unbind throw instead of repeating.
    FindGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same sixteen fields that the constructor assigned, so adding a bound view means
    // editing both lists.
    target.syFindGoodsBanner = null;
    target.tvTitle = null;
    target.flHomeMessage = null;
    target.tvHomepageOvalCount = null;
    target.lineStart = null;
    target.tvStart = null;
    target.imgStart = null;
    target.lineEnd = null;
    target.tvEnd = null;
    target.imgEnd = null;
    target.lineOrder = null;
    target.tvFindGoodDefaultPx = null;
    target.llAdvance = null;
    target.refreshFindGoods = null;
    target.llFindNoData = null;
    target.listFindGoods = null;
  }
}
