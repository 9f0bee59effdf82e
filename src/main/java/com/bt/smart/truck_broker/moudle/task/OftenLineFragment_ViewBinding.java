/*
 * Assigns the eleven view fields of `OftenLineFragment` from a given root view by id, and nulls
 * them again on `unbind`. There is only a two-argument constructor, so the caller must pass the
 * already inflated layout root. Each field is written directly into the fragment, which then uses
 * them in `initView`. `unbind` is allowed once; after it, the fragment's view fields are all null.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class OftenLineFragment_ViewBinding implements Unbinder {
  private OftenLineFragment target;

  /**
   * The root is passed in because a fragment has no window of its own to search.
   */
  public OftenLineFragment_ViewBinding(OftenLineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the stated
    // class, naming the field in the error.
    target.imgCloseNotify = Utils.findRequiredViewAsType(source, R.id.img_close_notify, "field 'imgCloseNotify'", ImageView.class);
    target.rtlNotify = Utils.findRequiredViewAsType(source, R.id.rtl_notify, "field 'rtlNotify'", RelativeLayout.class);
    target.imgBroadcast = Utils.findRequiredViewAsType(source, R.id.img_broadcast, "field 'imgBroadcast'", ImageView.class);
    target.linearTips = Utils.findRequiredViewAsType(source, R.id.linear_tips, "field 'linearTips'", LinearLayout.class);
    target.tvOftenLineAddLine = Utils.findRequiredViewAsType(source, R.id.tv_often_line_add_line, "field 'tvOftenLineAddLine'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvLinesnum = Utils.findRequiredViewAsType(source, R.id.tv_linesnum, "field 'tvLinesnum'", TextView.class);
    // This field must be a `SwipeRefreshLayout`, because the fragment sets colour and refresh
    // listeners on that type.
    target.refreshReturnLines = Utils.findRequiredViewAsType(source, R.id.refresh_return_lines, "field 'refreshReturnLines'", SwipeRefreshLayout.class);
    target.listLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'listLine'", ScrollListView.class);
    target.llHavaData = Utils.findRequiredViewAsType(source, R.id.ll_hava_data, "field 'llHavaData'", LinearLayout.class);
    target.tvOftenLineAddLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_often_line_add_line_bottom, "field 'tvOftenLineAddLineBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    OftenLineFragment target = this.target;
    // The cleared `target` marks this binder as used, so calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same set that the constructor assigned, so no view reference is
    // kept after `unbind`.
    target.imgCloseNotify = null;
    target.rtlNotify = null;
    target.imgBroadcast = null;
    target.linearTips = null;
    target.tvOftenLineAddLine = null;
    target.llNoData = null;
    target.tvLinesnum = null;
    target.refreshReturnLines = null;
    target.listLine = null;
    target.llHavaData = null;
    target.tvOftenLineAddLineBottom = null;
  }
}
