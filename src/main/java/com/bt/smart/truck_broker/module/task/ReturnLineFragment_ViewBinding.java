/*
 * Butter Knife binding for ReturnLineFragment. The constructor looks up each annotated view by id
 * under source and stores it in the fragment's matching field, and unbind clears those fields
 * again. findRequiredViewAsType throws, naming the field in its message, when a view is missing or
 * has the wrong type, so a layout that lacks any of these ids fails at bind time.
 */
package com.bt.smart.truck_broker.module.task;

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
import com.bt.smart.truck_broker.widget.xbanner.XBanner;

public class ReturnLineFragment_ViewBinding implements Unbinder {
  private ReturnLineFragment target;

  @UiThread
  public ReturnLineFragment_ViewBinding(ReturnLineFragment target, View source) {
    this.target = target;

    target.tvAddLine = Utils.findRequiredViewAsType(source, R.id.tv_addline, "field 'tvAddLine'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.imgCloseNotify = Utils.findRequiredViewAsType(source, R.id.img_close_notify, "field 'imgCloseNotify'", ImageView.class);
    target.rtlNotify = Utils.findRequiredViewAsType(source, R.id.rtl_notify, "field 'rtlNotify'", RelativeLayout.class);
    target.syBanner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'syBanner'", XBanner.class);
    target.tvLinesnum = Utils.findRequiredViewAsType(source, R.id.tv_linesnum, "field 'tvLinesnum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyFixedViewpager.class);
    target.llHavaData = Utils.findRequiredViewAsType(source, R.id.ll_hava_data, "field 'llHavaData'", LinearLayout.class);
    target.getTvAddLine2 = Utils.findRequiredViewAsType(source, R.id.tv_add_line, "field 'getTvAddLine2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields are nulled means a second unbind finds null and throws, so
    // each binding can be unbound only once.
    ReturnLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment holding none of the bound views.
    target.tvAddLine = null;
    target.llNoData = null;
    target.imgCloseNotify = null;
    target.rtlNotify = null;
    target.syBanner = null;
    target.tvLinesnum = null;
    target.tablayout = null;
    target.viewPager = null;
    target.llHavaData = null;
    target.getTvAddLine2 = null;
  }
}
